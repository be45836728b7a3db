package comx.alhegamex.medimay.calendario

/**
 * Clase base para los glifos del calendario maya
 */
open class Glifo {
    /** 1:Sello, 2:Número, 3:Día  */
    private var tipo = 0
    /** Identificador completo del día, número o sello  */
    private var id: Int = 0
    /** Dígito 2 del identificador (id / 20)  */
    private var digito2: Int = 0
    /** Dígito 1 del identificador (id % 20)  */
    private var digito1: Int = 0

    /**
     * Constructor vacío para que puedan ser llamadas
     * las instancias de dia, numero y sello sin problema
     */
    constructor() {}

    /**
     * Asigna el ID al glifo y lo separa en dígitos
     *
     *
     * @param pId Identificador del glifo
     */
    protected fun setId(pId: Int) {
        id = pId
        // Splits the id into base-20 digits, e.g. 27 gives digito2 1 and digito1 7.
        digito2 = id / 20
        digito1 = id % 20
    }

    /**
     * Asigna el tipo del glifo:
     * 1:Sello, 2:Número, 3:Día
     *
     *
     * @param pTipo Número del tipo
     */
    protected fun setTipo(pTipo: Int) {
        tipo = pTipo
    }

    /**
     * Toma el Id del glifo (día, número o sello)
     *
     *
     * @return Id completo del glifo
     */
    fun id(): Int {
        return id
    }

    /**
     * Toma el tipo de glifo: día, número o sello
     *
     *
     * @return tipo de glifo
     */
    fun tipo(): Int {
        return tipo
    }

    /**
     * Toma el dígito solicitado del id
     *
     *
     * @param Digito Índice del dígito a tomar
     * @return dígito solicitado
     */
    fun digito(Digito: Int): Int {
        // Any index other than 1 or 2 yields 0.
        when (Digito) {
            1 -> return digito1
            2 -> return digito2
            else -> return 0
        }
    }

    /**
     * Nombre del recurso con el que se dibuja el glifo
     *
     *
     * @return Nombre del recurso a dibujar
     */
    @JvmOverloads
    fun img(Digito: Int = 1): String {

        // If tipo was never set, no prefix is added and the name is just the digit.
        var pg = ""
        if (tipo == SELLO) {
            pg += "s"
        } else if (tipo == NUMERO) {
            pg += "n"
        } else if (tipo == DIA) {
            pg += "d"
        }
        // Only one digit goes into the name, so id 27 with the default digit gives "s7" for a
        // sello.
        pg += digito(Digito).toString()

        return pg
    }

    companion object {
        /** Sello  */
        val SELLO = 1
        /** Número  */
        val NUMERO = 2
        /** Día  */
        val DIA = 3
    }

}
