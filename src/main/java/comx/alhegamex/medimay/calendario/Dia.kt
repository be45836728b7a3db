package comx.alhegamex.medimay.calendario

/**
 * Define las características del día y el dibujo a utilizar
 *
 *
 * @param numero Numero correspondiente al día 1:Dali, 2:Seli, 3:Gama, 4:Kali, 5:Alfa, 6:Limi, 7:Silio
 */
class Dia
/**
 * Constructor asignando el número del día
 *
 *
 * @param numero del día
 */
(numero: Int) : Glifo() {
    /**
     * Asigna el número y el tipo de día
     */
    init {
        // The adapter passes 1..7, so the id is a single base-20 digit and img() yields
        // "d1".."d7".
        setId(numero)
        setTipo(DIA)
    }

    fun nombre(): String {
        when (id()) {
            1 -> return "Dali"
            2 -> return "Seli"
            3 -> return "Gama"
            4 -> return "Kali"
            5 -> return "Alfa"
            6 -> return "Limi"
            // Both 0 and 7 name Silio, and any other value also falls through to Silio.
            0, 7 -> return "Silio"
        }
        return "Silio"
    }
}
