/*
 * Turns a seal number into fixed Spanish and Maya labels, one `when` table per attribute. Every
 * method reads the number back through `id()`, so the constructor's `setId` call must run before
 * any lookup. Both 0 and 20 map to the first entry, and any number outside 0..20 falls to that
 * same default, so no lookup throws. Grouping methods split the range into blocks. For example, 7
 * gives Almacén, Sangre, Azúl, "el" and gender 2.
 */
package comx.alhegamex.medimay.calendario

/**
 * The constructor stores `numero` through the inherited `setId` without checking its range and
 * tags the glyph with `SELLO`; the range is only handled later by each table's `else` branch.
 */
class Sello(numero: Int): Glifo(){
    init {
        setId(numero)
        setTipo(SELLO)
    }
    fun nombre(): String{
        // The value 20 is treated the same as 0, and the `else` branch catches negatives and
        // numbers above 20, so an unexpected number reads as Sol instead of failing.
        return when(id()){
            0, 20 -> "Sol"
            1 -> "Dragón"
            2 -> "Viento"
            3 -> "Noche"
            4 -> "Semilla"
            5 -> "Serpiente"
            6 -> "Enlazador de mundos"
            7 -> "Mano"
            8 -> "Estrella"
            9 -> "Luna"
            10 -> "Perro"
            11 -> "Mono"
            12 -> "Humano"
            13 -> "Caminante del cielo"
            14 -> "Mago"
            15 -> "Águila"
            16 -> "Guerrero"
            17 -> "Tierra"
            18 -> "Espejo"
            19 -> "Tormenta"
            else -> "Sol"
        }
    }
    fun maya(): String{
        // Maya names are indexed exactly like `nombre()`, so the two tables must stay aligned
        // entry by entry.
        return when(id()){
            0, 20 -> "Ahau"
            1 -> "Imix"
            2 -> "Ik"
            3 -> "Akbal"
            4 -> "Kan"
            5 -> "Chicchan"
            6 -> "Cimi"
            7 -> "Manik"
            8 -> "Lamat"
            9 -> "Muluc"
            10 -> "Oc"
            11 -> "Chuen"
            12 -> "Eb"
            13 -> "Ben"
            14 -> "Ix"
            15 -> "Men"
            16 -> "Cib"
            17 -> "Caban"
            18 -> "Etznab"
            19 -> "Cauac"
            else -> "Ahau"
        }
    }
    fun acción(): String{
        return when(id()){
            0, 20 -> "Iluminar"
            1 -> "Nutrir"
            2 -> "Comunicar"
            3 -> "Soñar"
            4 -> "Atinar"
            5 -> "Sobrevivir"
            6 -> "Igualar"
            7 -> "Conocer"
            8 -> "Embellecer"
            9 -> "Purificar"
            10 -> "Amar"
            11 -> "Jugar"
            12 -> "Influenciar"
            13 -> "Explorar"
            14 -> "Encantar"
            15 -> "Crear"
            16 -> "Cuestionar"
            17 -> "Evolucionar"
            18 -> "Reflejar"
            19 -> "Catalizar"
            else -> "Iluminar"
        }
    }
    fun poder(): String{
        return when(id()){
            0, 20 -> "Fuego universal"
            1 -> "Nacimiento"
            2 -> "Espíritu"
            3 -> "Abundancia"
            4 -> "Florecimiento"
            5 -> "Fuerza Vital"
            6 -> "Muerte"
            7 -> "Realización"
            8 -> "Elegancia"
            9 -> "Agua universal"
            10 -> "Corazón"
            11 -> "Magia"
            12 -> "Libre albedrío"
            13 -> "Espacio"
            14 -> "Atemporalidad"
            15 -> "Visión"
            16 -> "Inteligencia"
            17 -> "Navegación"
            18 -> "Sin fin"
            19 -> "Autogeneración"
            else -> "Fuego universal"
        }
    }
    fun escencia(): String{
        return when(id()){
            0, 20 -> "Vida"
            1 -> "Ser"
            2 -> "Aliento"
            3 -> "Intuición"
            4 -> "Atención"
            5 -> "Instinto"
            6 -> "Oportunidad"
            7 -> "Sanación"
            8 -> "Arte"
            9 -> "Flujo"
            10 -> "Lealtad"
            11 -> "Ilusión"
            12 -> "Sabiduría"
            13 -> "Vigilancia"
            14 -> "Receptividad"
            15 -> "Mente"
            16 -> "Intrepidez"
            17 -> "Sincronicidad"
            18 -> "Órden"
            19 -> "Energía"
            else -> "Vida"
        }
    }
    fun célula(): String{
        // Numbers fall into blocks of four starting at 1; the fifth block joins 17 through 20 with
        // 0. For example, 10 lands in 9..12 and gives Proceso.
        return when(id()){
            0, 17, 18, 19, 20 -> "Matriz"
            1, 2, 3, 4 -> "Entrada"
            5, 6, 7, 8 -> "Almacén"
            9, 10, 11, 12 -> "Proceso"
            13, 14, 15, 16 -> "Salida"
            else -> "Matriz"
        }
    }
    fun clan(): String{
        // Numbers fall into blocks of five, with 0 and 20 joining 1 to 4 in Fuego. For example, 15
        // gives Cielo.
        return when(id()){
            0, 1, 2, 3, 4, 20 -> "Fuego"
            5, 6, 7, 8, 9 -> "Sangre"
            10, 11, 12, 13, 14 -> "Verdad"
            15, 16, 17, 18, 19 -> "Cielo"
            else -> "Fuego"
        }
    }
    fun color(): String{
        // The colour repeats every four numbers by remainder: a remainder of 1 gives red, 2 white,
        // 3 blue and 0 yellow. For example, 17 % 4 = 1 gives Roja. Red and yellow take the
        // feminine ending exactly for the numbers where `genero()` returns 2.
        return when(id()){
            0, 12, 16, 20 -> "Amarillo"
            1, 13 -> "Rojo"
            2, 6, 10, 14, 18 -> "Blanco"
            3, 7, 11, 15, 19 -> "Azúl"
            4, 8 -> "Amarilla"
            5, 9, 17 -> "Roja"
            else -> "Amarillo"
        }
    }
    fun artículo(): String{
        // Only 5 through 12 get "el"; this does not follow `genero()`, since 3 gives "la" while 7
        // gives "el" and both have gender 2.
        return when(id()){
            0, 1, 2, 3, 4, 13, 14, 15, 16, 17, 18, 19, 20 -> "la"
            5, 6, 7, 8, 9, 10, 11, 12 -> "el"
            else -> "la"
        }
    }
    fun genero(): Int{
        // Nine listed numbers return 2; every other value, including out-of-range ones, returns 1.
        return when(id()){
            3, 4, 5, 7, 8, 9, 15, 17, 19 -> 2
            else -> 1
        }
    }
}
