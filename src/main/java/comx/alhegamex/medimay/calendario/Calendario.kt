/*
 * Derives Maya calendar data for one Gregorian date given through setAño, setMes and setDía.
 * genera turns the date into a kin count within a cycle starting after day-of-year 206, then
 * builds Sello, Tono and Dia objects for the year, moon, day and guide and caches them in fields.
 * fecha, meditacion, img and digito read those cached objects and call genera first only while
 * selloAño is still null, so after changing the date genera must be called again to refresh them.
 * tomaInicioLuna reads the numeric fields genera leaves behind.
 */
package comx.alhegamex.medimay.calendario

import java.util.Calendar

/*
 * Clase Calendario
 *
 * Se encarga de generar todos los datos del Calendario Maya a partir de una
 * fecha (año, mes y día) asignada con los setters.
 */
class Calendario
{
    // Constantes
    companion object {
        /**
         * Element selectors for img and digito; a value outside 1 to 9 gives "" from img and 0
         * from digito.
         */
        val SELLO_AÑO = 1
        val TONO_AÑO = 2
        val TONO_LUNA = 3
        val DIA_LUNA1 = 4
        val DIA_LUNA2 = 5
        val DIA_SEMANA = 6
        val SELLO_DIA = 7
        val TONO_DIA = 8
        val SELLO_GUIA = 9

        /**
         * Block selectors for fecha(Bloque). They reuse the values 1 to 5 of the element
         * selectors, so a constant only has meaning with the method it is passed to.
         */
        val AÑO = 1
        val LUNA = 2
        val SEMANA = 3
        val DÍA = 4
        val GUÍA = 5
    }

    // Propiedades
    private var vcAño: Int = 0
    private var vcMes: Int = 0
    private var vcDía: Int = 0
    // Numeric kin tone, kin seal and day of moon kept from the last genera for tomaInicioLuna;
    // they stay 0 until genera runs.
    private var nTonoKin: Int = 0
    private var nSelloKin: Int = 0
    private var nDiaLuna: Int = 0
    // Set to 1 by genera when the date is the free day outside the moons, else 0; fecha then
    // prints "0 Libertad Cósmica" in place of a moon day.
    private var DLC: Int = 0

    // Null until genera runs; the methods below test selloAño alone as the sign that every object
    // has been built.
    private var selloAño: Sello? = null
    private var tonoAño: Tono? = null

    private var tonoLuna: Tono? = null

    private var diaLuna: Tono? = null
    private var diaSemana: Dia? = null

    private var selloKin: Sello? = null
    private var tonoKin: Tono? = null

    private var selloGuia: Sello? = null

    //Getters & Setters
    fun getAño(): Int{
        return vcAño
    }
    fun setAño(año: Int){
        vcAño = año
    }
    fun getMes(): Int{
        return vcMes
    }
    fun setMes(mes: Int){
        vcMes = mes
    }
    fun getDía(): Int{
        return vcDía
    }
    fun setDía(día: Int){
        vcDía = día
    }
    // Métodos
    fun fecha(): String {
        // Builds up to four lines: year, moon (left out when DLC is 1), day and guide. The year
        // tone uses nombre() when the year seal's genero() is 1 and nombreFemenino() otherwise.
        var Pg = ""
        var DiaLuna = ""
        if(selloAño == null)
            genera()

        Pg += "Año: " + selloAño!!.nombre() + " " + selloAño!!.color() + " " + (if (selloAño!!.genero() == 1) tonoAño!!.nombre() else tonoAño!!.nombreFemenino()) + " (" + selloAño!!.maya() + " " + tonoAño!!.maya() + ")\n"
        if (DLC == 1) {
            DiaLuna = "0 Libertad Cósmica"
        } else {
            Pg += "Luna: " + tonoLuna!!.nombreFemenino() + " del " + tonoLuna!!.totem() + " (" + tonoLuna!!.maya() + ")\n"
            DiaLuna = (diaLuna!!.id()).toString()
        }
        Pg += "Día: " + diaSemana!!.nombre() + " " + DiaLuna + " " + selloKin!!.nombre() + " " + selloKin!!.color() + " " + tonoKin!!.nombre() + " (" + selloKin!!.maya() + " " + tonoKin!!.maya() + ")\n"
        Pg += "Guía: " + selloGuia!!.nombre() + " " + selloGuia!!.color() + " (" + selloGuia!!.maya() +")"
        return Pg
    }

    fun fecha(Bloque: Int): String {
        var Pg = ""
        if(selloAño == null)
            genera()

            // Returns only the chosen block; LUNA gives an empty string when DLC is 1, and any
            // unknown Bloque falls back to the full text of fecha().
            if (Bloque == AÑO) {
                Pg += "Año: " + selloAño!!.nombre() + " " + selloAño!!.color() + " " + (if (selloAño!!.genero() == 1) tonoAño!!.nombre() else tonoAño!!.nombreFemenino()) + " (" + selloAño!!.maya() + " " + tonoAño!!.maya() + ")\n"
            }
            else if (Bloque == LUNA) {
                if (DLC == 1) {
                    Pg = ""
                } else {
                    Pg += "Luna: " + tonoLuna!!.nombreFemenino() + " del " + tonoLuna!!.totem() + " (" + tonoLuna!!.maya() + ")\n"
                }
            }
            else if (Bloque == SEMANA) {
                Pg += "Día: " + diaSemana!!.nombre() + " " + (if (DLC == 1) "0 Libertad Cósmica" else diaLuna!!.id().toString())
            }
            else if (Bloque == DÍA) {
                Pg += "Día: " + selloKin!!.nombre() + " " + selloKin!!.color() + " " + tonoKin!!.nombre() + " (" + selloKin!!.maya() + " " + tonoKin!!.maya() + ")\n"
            }
            else if (Bloque == GUÍA) {
                Pg += "Guía: " + selloGuia!!.nombre() + " " + selloGuia!!.color() + " (" + selloGuia!!.maya() +")"
            }
            else {
                Pg = fecha()
            }
        return Pg
    }

    fun meditacion(): String {
        var Pg = ""
        if(selloAño == null)
            genera()

        // The closing phrase below depends on whether the guide seal's id equals the kin seal's
        // id; tomaGuia returns the seal number unchanged for tones 1, 6 and 11.
        Pg += "Yo " + tonoKin!!.poderEjercido() + " con el fin de " + selloKin!!.acción() + " " + tonoKin!!.acciónEjercida() + " " + selloKin!!.escencia() + ", "
        Pg += "yo sello " + selloKin!!.artículo() + " " + selloKin!!.célula() + " de " + selloKin!!.poder() + " con el tono " + tonoKin!!.nombre() + " de " + tonoKin!!.escencia() + ", "
        Pg += "yo soy guiado por "

        if (selloKin!!.id() == selloGuia!!.id()) {
            Pg += "mi propio poder duplicado."
        } else {
            Pg += "el poder de " + selloGuia!!.poder() + "."
        }

        return Pg
    }

    fun img(Elemento: Int): String {
        if (selloAño == null)
            genera()

        val img: String

        if (Elemento == SELLO_AÑO) {
            img = selloAño!!.img()
        }
        else if (Elemento == TONO_AÑO) {
            img = tonoAño!!.img()
        }
        else if (Elemento == TONO_LUNA) {
            img = tonoLuna!!.img()
        }
        else if (Elemento == DIA_SEMANA) {
            img = diaSemana!!.img()
        }
        else if (Elemento == DIA_LUNA1) {
                // DIA_LUNA1 passes 2 and DIA_LUNA2 passes 1, the same pairing digito uses.
                img = diaLuna!!.img(2)
        }
        else if (Elemento == DIA_LUNA2) {
                img = diaLuna!!.img(1)
        }
        else if (Elemento == SELLO_DIA) {
            img = selloKin!!.img()
        }
        else if (Elemento == TONO_DIA) {
            img = tonoKin!!.img()
        }
        else if (Elemento == SELLO_GUIA) {
            img = selloGuia!!.img()
        }
        else {
            img = ""
        }
        return img
    }

    fun digito(Elemento: Int): Int {
        if (selloAño == null)
            genera()

        val valor: Int

        if (Elemento == SELLO_AÑO) {
                valor = selloAño!!.digito(1)
            }
            else if (Elemento == TONO_AÑO) {
                valor = tonoAño!!.digito(1)
            }
            else if (Elemento == TONO_LUNA) {
                valor = tonoLuna!!.digito(1)
            }
            else if (Elemento == DIA_SEMANA) {
                valor = diaSemana!!.digito(1)
            }
            else if (Elemento == DIA_LUNA1) {
                valor = diaLuna!!.digito(2)
            }
            else if (Elemento == DIA_LUNA2) {
                valor = diaLuna!!.digito(1)
            }
            else if (Elemento == SELLO_DIA) {
                valor = selloKin!!.digito(1)
            }
            else if (Elemento == TONO_DIA) {
                valor = tonoKin!!.digito(1)
            }
            else if (Elemento == SELLO_GUIA) {
                valor = selloGuia!!.digito(1)
            }
            else {
                valor = 0
            }

        return valor
    }

    fun genera() {
        // Counts kin from day-of-year 207 (208 in a leap year) as kin 1 of the current year;
        // earlier days belong to the cycle that began in the previous year. Non-leap examples: day
        // 207 gives kin 1, day 1 gives 1 + 159 = 160 with año one lower, day 206 gives 365 with
        // DLC 1.
        DLC = 0

        val calen = Calendar.getInstance()
        // Calendar months are 0-based, hence vcMes - 1.
        calen.set(vcAño, vcMes - 1, vcDía)

        val dias = calen.get(Calendar.DAY_OF_YEAR)

        var año = calen.get(Calendar.YEAR)
        var kin = 0
        // bis = 1 si febrero del año tiene 29 días
        calen.set(año, Calendar.FEBRUARY, 1)
        val bis: Int = if (calen.getActualMaximum(Calendar.DAY_OF_MONTH) == 29) 1 else 0
        if (dias > 206 + bis) {
            kin = dias - (206 + bis)
        } else {
            año--
            if (dias < 206 + bis) {
                kin = dias + 159
            } else {
                kin = dias + 159 - bis
                DLC = 1
            }
        }

        // In a leap year days 60 to 206 drop one kin, so day 60 repeats day 59: 59 + 159 = 218 and
        // 60 + 159 - 1 = 218. Day 207, the free day there, is outside the range and keeps kin 365.
        if (bis == 1) {
            if (dias > 59 && dias < 207) kin--
        }

        // The year seal comes from a remainder 0 to 3 passed through tomaAño, the tone runs 1 to
        // 13. With año 10: 21 % 4 = 1 gives seal 9, 20 % 13 = 7 gives tone 7.
        val nSelloAño = (año + 11) % 4
        var nTonoAño = (año + 10) % 13
        if (nTonoAño == 0) nTonoAño = 13

        selloAño = Sello(tomaAño(nSelloAño))
        tonoAño = Tono(nTonoAño)

        if (DLC == 0) {
            // Moons have 28 days: kin 1 to 28 is moon 1 and kin 364 is moon 13. Kin 30 gives moon
            // 2, day of moon 2 and weekday 2; remainders of 0 become 28 and 7.
            val nLuna = (Math.ceil(kin / 28.0)).toInt()

            nDiaLuna = kin % 28
            if (nDiaLuna == 0) nDiaLuna = 28
            diaLuna = Tono(nDiaLuna)

            var nDiaSemana = nDiaLuna % 7
            if (nDiaSemana == 0) nDiaSemana = 7
            diaSemana = Dia(nDiaSemana)

            tonoLuna = Tono(nLuna)
        } else {
            // On the free day the day of moon, the moon tone and the weekday are 0: it is in no
            // moon and no week.
            diaLuna = Tono(0)
            nDiaLuna = 0
            diaSemana = Dia(0)
            tonoLuna = Tono(0)
        }

        // Kin seal is the year seal's id moved forward kin - 1 steps mod 20, so 0 to 19; the kin
        // tone is mod 13 with 0 turned into 13.
        nSelloKin = (selloAño!!.id() + kin - 1) % 20
        nTonoKin = (tonoAño!!.id() + kin - 1) % 13
        nTonoKin = if (nTonoKin == 0) 13 else nTonoKin

        selloKin = Sello(nSelloKin)
        tonoKin = Tono(nTonoKin)

        val nGuia = tomaGuia(tonoKin!!.id(), selloKin!!.id())
        selloGuia = Sello(nGuia)
    }

    // Steps back nDiaLuna days from the kin: parte 2 works on the tone mod 13, any other parte on
    // the seal mod 20. Adding 40 or 41 keeps the sum positive since nDiaLuna is at most 28.
    // Example: nTonoKin 5, nDiaLuna 10 gives 35 % 13 = 9. It does not call genera, so it needs a
    // prior genera to give meaningful values.
    fun tomaInicioLuna(parte: Int): Int {
        var inicioLuna = 0
        if (parte == 2) {
            inicioLuna = (nTonoKin + 40 - nDiaLuna) % 13
        } else {
            inicioLuna = (nSelloKin + 41 - nDiaLuna) % 20
        }

        return inicioLuna
    }

    private fun tomaAño(año: Int): Int {
        // Remainders 0 to 3 map to seal numbers 4, 9, 14 and 19; any other value gives 4.
        return when (año) {
            0 -> 4
            1 -> 9
            2 -> 14
            3 -> 19
            else -> 4
        }
    }

    private fun tomaGuia(tono: Int, sello: Int): Int {
        // Shifts the kin seal by an offset chosen by the tone: +4 for 0, 3, 8 and unlisted tones,
        // 0 for 1, 6, 11, -8 for 2, 7, 12, -4 for 4, 9 and +8 for 5, 10, wrapped once into 0 to
        // 19. Example: tone 2 with seal 3 gives -5, then 15.
        return when (tono) {
            0, 3, 8 -> {
                var ss = sello + 4
                if (ss > 19) {
                    ss -= 20
                }
                ss
            }
            1, 6, 11 -> sello
            2, 7, 12 -> {
                var ss = sello - 8
                if (ss < 0) {
                    ss += 20
                }
                ss
            }
            4, 9 -> {
                var ss = sello - 4
                if (ss < 0) {
                    ss += 20
                }
                ss
            }
            5, 10 -> {
                var ss = sello + 8
                if (ss > 19) {
                    ss -= 20
                }
                ss
            }
            else -> {
                var ss = sello + 4
                if (ss > 19) {
                    ss -= 20
                }
                ss
            }
        }
    }

}
