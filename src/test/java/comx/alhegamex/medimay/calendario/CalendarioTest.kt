/*
 * Checks Calendario's text, meditation and glyph outputs for fixed dates against hand-worked
 * values. The helper sets a 1-based month and runs genera() after all three setters, before
 * anything is read. fecha() with no argument joins the year, moon, day and guide parts, while
 * fecha(part) returns one part. The cases cover a full date, the day out of time and the new year,
 * a leap year, moon boundaries, and the guide seal for each tone group.
 */
package comx.alhegamex.medimay.calendario

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Reglas del calendario de 13 lunas; los valores esperados se calculan a mano: el año empieza el
 * 26 de julio (kin 1), el 25 de julio es el día fuera del tiempo (kin 365) y el 29 de febrero
 * repite el kin del 28.
 */
class CalendarioTest {
    private fun cal(año: Int, mes: Int, día: Int): Calendario {
        val cal = Calendario()
        cal.setAño(año)
        cal.setMes(mes)
        cal.setDía(día)
        cal.genera()
        return cal
    }

    private fun glifos(cal: Calendario) = (Calendario.SELLO_AÑO..Calendario.SELLO_GUIA).map { cal.img(it) }

    @Test
    fun fechaCompleta() {
        // From 26 July: 6 days in July plus 22 in August gives kin 28, the last day of the first
        // moon.
        val cal = cal(2026, 8, 22)
        assertEquals("Año: Luna Roja Galáctica (Muluc Uaxac)\nLuna: Magnética del Murciélago (Hun)\n" +
            "Día: Silio 28 Guerrero Amarillo Solar (Cib Bolon)\nGuía: Humano Amarillo (Eb)", cal.fecha())
        assertEquals("Día: Silio 28", cal.fecha(Calendario.SEMANA))
        assertEquals("Yo Pulso con el fin de Cuestionar Realizando Intrepidez, yo sello la Salida de Inteligencia " +
            "con el tono Solar de Intención, yo soy guiado por el poder de Libre albedrío.", cal.meditacion())
        assertEquals(listOf("s9", "n8", "n1", "n1", "n8", "d7", "s16", "n9", "s12"), glifos(cal))
        // El poder del tono concuerda con el que ejerce: Canalizo
        assertEquals("Canaliza", Tono(7).poder())
    }

    @Test
    fun díaFueraDelTiempoYAñoNuevo() {
        // The day out of time has no moon part, shows as Silio 0 with n0 and d0 glyphs, and still
        // belongs to the outgoing year.
        val libre = cal(2027, 7, 25)
        assertEquals("Año: Luna Roja Galáctica (Muluc Uaxac)\n" +
            "Día: Silio 0 Libertad Cósmica Caminante del cielo Rojo Galáctico (Ben Uaxac)\nGuía: Tierra Roja (Caban)",
            libre.fecha())
        assertEquals("", libre.fecha(Calendario.LUNA))
        assertEquals(listOf("s9", "n8", "n0", "n0", "n0", "d0", "s13", "n8", "s17"), glifos(libre))
        // Kin 1 lleva el sello y el tono del año
        val nuevo = cal(2027, 7, 26)
        assertEquals("Año: Mago Blanco Solar (Ix Bolon)\n", nuevo.fecha(Calendario.AÑO))
        assertEquals("Día: Mago Blanco Solar (Ix Bolon)\n", nuevo.fecha(Calendario.DÍA))
        assertEquals("Día: Dali 1", nuevo.fecha(Calendario.SEMANA))
    }

    @Test
    fun añoBisiesto() {
        assertEquals("Día: Mono Azúl Armónico (Chuen Ho)\n", cal(2028, 2, 28).fecha(Calendario.DÍA))
        assertEquals(cal(2028, 2, 28).fecha(), cal(2028, 2, 29).fecha())
        // 29 February is not counted: 6+31+30+31+30+31+31+28+1 = 219 days, and 219 = 7·28 + 23
        // gives moon 8, day 23.
        assertEquals("Día: Humano Amarillo Rítmico (Eb Uak)\n", cal(2028, 3, 1).fecha(Calendario.DÍA))
        assertEquals("Día: Seli 23", cal(2028, 3, 1).fecha(Calendario.SEMANA))
        assertEquals("Día: Silio 28", cal(2028, 7, 24).fecha(Calendario.SEMANA))
        // Because the leap day is skipped, the year still ends on 25 July in 2028.
        assertEquals("Día: Silio 0 Libertad Cósmica", cal(2028, 7, 25).fecha(Calendario.SEMANA))
    }

    @Test
    fun lunaYDíaDeLaLuna() {
        fun luna(día: Calendario) = día.fecha(Calendario.LUNA) + día.fecha(Calendario.SEMANA)
        assertEquals("Luna: Magnética del Murciélago (Hun)\nDía: Dali 1", luna(cal(2026, 7, 26)))
        assertEquals("Luna: Magnética del Murciélago (Hun)\nDía: Silio 28", luna(cal(2026, 8, 22)))
        // One day past day 28 starts the second moon at Dali 1.
        assertEquals("Luna: Lunar del Escorpión (Kan)\nDía: Dali 1", luna(cal(2026, 8, 23)))
    }

    @Test
    fun guíaPorGrupoDeTono() {
        // Tonos 3 (+4), 7 (-8), 9 (-4) y 10 (+8), cada uno dando la vuelta a los 20 sellos
        assertEquals("Guía: Dragón Rojo (Imix)", cal(2026, 8, 3).fecha(Calendario.GUÍA))
        // Worked example: 7 August 2026 is kin 13, with tone 7 and seal s1; s1 − 8 wraps to s13.
        assertEquals("Guía: Caminante del cielo Rojo (Ben)", cal(2026, 8, 7).fecha(Calendario.GUÍA))
        assertEquals("Guía: Tormenta Azúl (Cauac)", cal(2026, 8, 9).fecha(Calendario.GUÍA))
        assertEquals("Guía: Serpiente Roja (Chicchan)", cal(2026, 8, 23).fecha(Calendario.GUÍA))
        // Tono 1: Águila se guía a sí mismo
        val propio = cal(2026, 8, 1)
        assertEquals("Guía: Águila Azúl (Men)", propio.fecha(Calendario.GUÍA))
        assertTrue(propio.meditacion().endsWith("yo soy guiado por mi propio poder duplicado."))
    }
}
