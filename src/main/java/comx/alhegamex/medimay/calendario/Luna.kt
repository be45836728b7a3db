/*
 * Shows one moon of the Mayan calendar as a 35-cell grid backed by AdaptadorImagen, whose first
 * seven cells are day headers and the rest are seals with tones. onCreateView reads the starting
 * seal, the starting tone and today's position from the host Calmay's calendar and passes them to
 * the adapter, and actualiza repeats that read later and refreshes the grid. Tapping a cell that
 * is not a header turns its offset from today's cell into a date and hands that date back to the
 * activity.
 */
package comx.alhegamex.medimay.calendario

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.support.v4.app.Fragment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.GridView

import comx.alhegamex.medimay.Calmay
import comx.alhegamex.medimay.R

import java.util.Calendar

/**
 * Una de las vistas del calendario maya. La luna muestra en forma de rejilla
 * los diferentes días, sus sellos correspondientes y tonos
 */
class Luna : Fragment() {
    /**
     * Set only in onCreateView, so actualiza treats it as the sign that the grid and adapter
     * already exist.
     */
    private var contexto: Context? = null
    private var RejillaLuna: GridView? = null
    private var ga: AdaptadorImagen? = null
    private val TAG = javaClass.simpleName
    private val L = true

    override fun onCreate(saved: Bundle?) {
        super.onCreate(saved)
        if (L) {
            Log.i(TAG, "onCreate")
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Realiza la instancia de contexto para el adaptador
        contexto = inflater!!.context
        val view = inflater.inflate(R.layout.fragment_luna, container, false)
        // Crea el adaptador
        ga = AdaptadorImagen(context!!)
        // Carga los datos del calendario maya
        val caMa = activity as Calmay
        val cal = caMa.calmay()

        // Argument 1 gives the seal and argument 2 gives the tone of the first moon day; the
        // adapter adds the cell offset to each and wraps tones into 1 to 13.
        ga!!.setInicio(cal.tomaInicioLuna(1), cal.tomaInicioLuna(2))
        // One-based index of today within the moon, with the first digit weighted by 20; digits 1
        // and 3 give 23, and the adapter highlights the cell at position posHoy + 6, here 29.
        ga!!.posHoy = cal.digito(Calendario.DIA_LUNA1) * 20 + cal.digito(Calendario.DIA_LUNA2)

        RejillaLuna = view.findViewById<GridView>(R.id.vLuna)

        RejillaLuna!!.setAdapter(ga!!)

        RejillaLuna!!.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, itemView: View?, position: Int, itemId: Long) {
                val posHoy : Int = ga!!.posHoy
                // Positions 0 to 6 are the weekday headers drawn by the adapter.
                if (position > 6) {// Excluyo los encabezados
                    val caMa = this@Luna.activity as Calmay
                    val cal : Calendario = caMa.calmay()
                    val hoy: Calendar = Calendar.getInstance()
                    // Calendar months count from zero, hence getMes() - 1.
                    hoy.set(cal.getAño(),cal.getMes()-1,cal.getDía())
                    // Days between the tapped cell and today's cell; with posHoy 3, today sits at
                    // position 9, so tapping position 12 gives +3 and tapping position 7 gives -2.
                    val difFecha: Int = position - (posHoy + 6)
                    hoy.add(Calendar.DAY_OF_YEAR,difFecha)
                    val vYear: Int = hoy.get(Calendar.YEAR)
                    // Still zero-based, and passed unchanged to cambiaFecha.
                    val vMonth = hoy.get(Calendar.MONTH)
                    val vDay = hoy.get(Calendar.DAY_OF_MONTH)
                    // View 0 is selected before the new date is applied.
                    caMa.ponVista(0)
                    caMa.cambiaFecha(vYear,vMonth,vDay)

                }
            }
        }
        )
        return view
    }

    /**
     * Actualiza la Vista
     */
    fun actualiza() {
        // The adapter does not exist before onCreateView runs, so a call made earlier does
        // nothing.
        if (contexto != null) {
            val caMa = activity as Calmay
            val cal = caMa.calmay()
            ga!!.setInicio(cal.tomaInicioLuna(1), cal.tomaInicioLuna(2))
            ga!!.posHoy = cal.digito(Calendario.DIA_LUNA1) * 20 + cal.digito(Calendario.DIA_LUNA2)
            // Makes the grid rebind its cells so the new start values and highlight are drawn.
            ga!!.notifyDataSetChanged()
        }
    }

    override fun onActivityCreated(saved: Bundle?) {
        super.onActivityCreated(saved)
        if (L) {
            Log.i(TAG, "onActivityCreated")
        }
    }

    override fun onStart() {
        super.onStart()
        if (L) {
            Log.i(TAG, "onStart")
        }
    }

    override fun onResume() {
        super.onResume()
        if (L) {
            Log.i(TAG, "onResume")
        }
    }

    override fun onPause() {
        super.onPause()
        if (L) {
            Log.i(TAG, "onPause")
        }
    }

    override fun onStop() {
        super.onStop()
        if (L) {
            Log.i(TAG, "onStop")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (L) {
            Log.i(TAG, "onDestroyView")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (L) {
            Log.i(TAG, "onDestroy")
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (L) {
            Log.i(TAG, "onDetach")
        }
    }

    fun onActivityCreated() {
        if (L) {
            Log.i(TAG, "onActivityCreated")
        }
    }

    override fun onConfigurationChanged(newConfiguration: Configuration?) {
        super.onConfigurationChanged(newConfiguration)
        if (L) {
            Log.i(TAG, "onConfigurationChanged")
        }
    }

    override fun onSaveInstanceState(toSave: Bundle?) {
        super.onSaveInstanceState(toSave)
        if (L) {
            Log.i(TAG, "onSaveinstanceState")
        }
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment Luna.
         */
        fun newInstance(): Luna {
            // Unlike Fecha, this returns a new fragment on every call.
            return Luna()
        }
    }

}
