/*
 * Turns a tone number into fixed Spanish and Maya labels, one `when` table per attribute, read
 * through `id()` after the constructor's `setId`. Numbers 1 to 12 are listed explicitly, and the
 * `else` branch in every table supplies the thirteenth value. Because of this, 13, 0, negatives
 * and anything above 13 all give the same labels. Beside the base attributes there are inflected
 * variants: first-person, gerund and feminine forms, each aligned index by index with its base
 * table.
 */
package comx.alhegamex.medimay.calendario

/**
 * Stores `numero` through the inherited `setId` without any range check and tags the glyph with
 * `NUMERO`.
 */
class Tono(numero: Int): Glifo(){
    init {
        setId(numero)
        setTipo(NUMERO)
    }
    fun nombre(): String{
        // The `else` branch stands for 13 but also catches every unlisted number, so 0 or 14 also
        // read as Cósmico.
        return when(id()){
            1 -> "Magnético"
            2 -> "Lunar"
            3 -> "Eléctrico"
            4 -> "Autoexistente"
            5 -> "Armónico"
            6 -> "Rítmico"
            7 -> "Resonante"
            8 -> "Galáctico"
            9 -> "Solar"
            10 -> "Planetario"
            11 -> "Espectral"
            12 -> "Cristal"
            else -> "Cósmico"
        }
    }
    fun maya(): String{
        return when(id()){
            1 -> "Hun"
            2 -> "Kan"
            3 -> "Ox"
            4 -> "Ka"
            5 -> "Ho"
            6 -> "Uak"
            7 -> "Uuk"
            8 -> "Uaxac"
            9 -> "Bolon"
            10 -> "Lahun"
            11 -> "Buluc"
            12 -> "Lahac"
            else -> "Oxlahun"
        }
    }
    fun acción(): String{
        return when(id()){
            1 -> "Atraer"
            2 -> "Estabilizar"
            3 -> "Vincular"
            4 -> "Medir"
            5 -> "Comandar"
            6 -> "Equilibrar"
            7 -> "Inspirar"
            8 -> "Modelar"
            9 -> "Realizar"
            10 -> "Producir"
            11 -> "Divulgar"
            12 -> "Universalizar"
            else -> "Trascender"
        }
    }
    fun poder(): String{
        return when(id()){
            1 -> "Unificar"
            2 -> "Polarizar"
            3 -> "Activa"
            4 -> "Define"
            5 -> "Confiere poder"
            6 -> "Organiza"
            7 -> "Canaliza"
            8 -> "Armoniza"
            9 -> "Pulsa"
            10 -> "Perfecciona"
            11 -> "Disuelve"
            12 -> "Dedicarse"
            else -> "Perdura"
        }
    }
    fun escencia(): String{
        return when(id()){
            1 -> "Propósito"
            2 -> "Desafío"
            3 -> "Servicio"
            4 -> "Forma"
            5 -> "Esplendor"
            6 -> "Igualdad"
            7 -> "Armonización"
            8 -> "Integridad"
            9 -> "Intención"
            10 -> "Manifestación"
            11 -> "Liberación"
            12 -> "Cooperación"
            else -> "Presencia"
        }
    }
    fun totem(): String{
        // Uses the same indexing as the other tables, with the `else` branch giving Tortuga for 13
        // and any unlisted number.
        return when(id()){
            1 -> "Murciélago"
            2 -> "Escorpión"
            3 -> "Venado"
            4 -> "Búho"
            5 -> "Pavo real"
            6 -> "Lagarto"
            7 -> "Mono"
            8 -> "Halcón"
            9 -> "Jaguar"
            10 -> "Perro"
            11 -> "Serpiente"
            12 -> "Conejo"
            else -> "Tortuga"
        }
    }
    fun poderEjercido(): String{
        // Gives first-person forms that match `poder()` entry by entry. For example, 6 maps
        // Organiza to Organizo.
        return when(id()){
            1 -> "Unifico"
            2 -> "Polarizo"
            3 -> "Activo"
            4 -> "Defino"
            5 -> "Confiero poder"
            6 -> "Organizo"
            7 -> "Canalizo"
            8 -> "Armonizo"
            9 -> "Pulso"
            10 -> "Perfecciono"
            11 -> "Disuelvo"
            12 -> "Dedico"
            else -> "Perduro"
        }
    }
    fun acciónEjercida(): String{
        // Gives gerunds of `acción()` at the same index. For example, 4 maps Medir to Midiendo,
        // and 13 or any unlisted number gives Trascendiendo.
        return when(id()){
            1 -> "Atrayendo"
            2 -> "Estabilizando"
            3 -> "Vinculando"
            4 -> "Midiendo"
            5 -> "Comandando"
            6 -> "Equilibrando"
            7 -> "Inspirando"
            8 -> "Modelando"
            9 -> "Realizando"
            10 -> "Produciendo"
            11 -> "Divulgando"
            12 -> "Universalizando"
            else -> "Trascendiendo"
        }
    }
    fun nombreFemenino(): String{
        // Gives feminine forms of `nombre()` at the same index. Adjectives ending in -ar, -al or
        // -e stay the same, as 2, 4, 7, 9, 11 and 12 show.
        return when(id()){
            1 -> "Magnética"
            2 -> "Lunar"
            3 -> "Eléctrica"
            4 -> "Autoexistente"
            5 -> "Armónica"
            6 -> "Rítmica"
            7 -> "Resonante"
            8 -> "Galáctica"
            9 -> "Solar"
            10 -> "Planetaria"
            11 -> "Espectral"
            12 -> "Cristal"
            else -> "Cósmica"
        }
    }
}
