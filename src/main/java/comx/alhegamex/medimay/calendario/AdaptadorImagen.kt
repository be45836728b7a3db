package comx.alhegamex.medimay.calendario

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import comx.alhegamex.medimay.R

/**
 * Adaptador de la luna
 *
 *
 * @param c Contexto de la llamada
 */
class AdaptadorImagen(c: Context) : BaseAdapter() {
    private val mContext: Context

    /** Indica la posición de hoy  */
    var posHoy: Int = 0

    /** Indica el inicio del sello  */
    private var iniSello: Int = 0

    /** Indica el inicio del tono  */
    private var iniTono: Int = 0

    override fun getCount(): Int {
        // Seven day-name header cells followed by 28 day cells.
        return 35
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    init {
        mContext = c
    }

    fun setInicio(sello: Int, tono: Int) {
        this.iniSello = sello
        this.iniTono = tono
    }

    val selloInicial: Int
        get() = iniSello

    val tonoInicial: Int
        get() = iniTono

    // Crea o reutiliza la celda de la rejilla con su sello y su tono
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(mContext)
        val grid: View
        if (convertView == null) { //No reusar la celda
            // Inflated without a parent, so layout params from the grid's item layout are not
            // applied here.
            grid = inflater.inflate(R.layout.elemento_luna, null)
        } else {
            grid = convertView
        }
        val imagenSello = grid.findViewById<ImageView>(R.id.grid_sello)
        val imagenTono = grid.findViewById<ImageView>(R.id.grid_tono)

        val imgSello: Glifo
        val imgTono: Glifo?
        if (position < 7) { // Dias
            grid.setClickable(false)
            imgSello = Dia(position + 1)
            imgTono = null
        } else {
            grid.setPadding(5, 5, 5, 5)
            // Each following cell advances one sello from iniSello; position 7 shows iniSello
            // itself.
            imgSello = Sello(iniSello + (position - 7))
            var tono = iniTono + position - 7
            // Keeps the tone in 1..13 rather than 0..12, e.g. iniTono 12 at position 9 gives 14,
            // shown as 1; 26 gives 13.
            if (tono % 13 == 0) {
                tono = 13
            } else {
                tono = tono % 13
            }
            imgTono = Tono(tono)
        }

        val recs = mContext.getResources()

        // Saca el sello
        val recursoSello = recs.getIdentifier(imgSello.img(), "drawable", "comx.alhegamex.medimay")
        imagenSello.setImageResource(recursoSello)
        // Saca el tono
        if (imgTono != null) {
            val recursoTono = recs.getIdentifier(imgTono.img(), "drawable", "comx.alhegamex.medimay")
            imagenTono.setImageResource(recursoTono)
        }
        // posHoy counts day cells from 1, so posHoy 1 highlights position 7, the first cell after
        // the headers.
        if (position - 6 == posHoy) { // Cambia el color de fondo
            grid.setBackgroundColor(Color.parseColor("#03A9F4"))
        } else {
            grid.setBackgroundColor(Color.WHITE)
        }
        return grid
    }
}
