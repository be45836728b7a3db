/*
 * Shows the date and meditation page of the host activity, which must be a Calmay because onResume
 * casts to it. Every lifecycle callback only writes its name to the log under the class-name tag
 * while L is true, and the view is inflated from fragment_fecha with no further setup. The
 * activity pushes in the content on each resume through publicaFecha and publicaMeditacion, so the
 * fragment keeps no date state of its own. The companion object holds one shared instance, which
 * newInstance hands out.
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

import comx.alhegamex.medimay.Calmay
import comx.alhegamex.medimay.R

/**
 * Fragmento de información de meditación
 */
class Fecha : Fragment() {
    var mContext: Context? = null
    private val TAG = javaClass.simpleName
    /**
     * Logging switch read by every lifecycle method; since it is a constant val, it can only be
     * changed by editing the code.
     */
    private val L = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_fecha, container, false)
        if (L) {
            Log.i(TAG, "onCreateView")
        }
        return v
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
        // This runs on every resume, not only the first, so coming back to this page republishes
        // the date and meditation from the activity's current state; a host that is not a Calmay
        // fails here with a ClassCastException.
        val Actividad = activity as Calmay
        Actividad.publicaFecha()
        Actividad.publicaMeditacion()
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

    override fun onConfigurationChanged(newConfiguration: Configuration) {
        super.onConfigurationChanged(newConfiguration)
        if (L) {
            Log.i(TAG, "onConfigurationChanged")
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (L) {
            Log.i(TAG, "onLowMemory")
        }
    }

    override fun onSaveInstanceState(toSave: Bundle) {
        super.onSaveInstanceState(toSave)
        if (L) {
            Log.i(TAG, "onSaveinstanceState")
        }
    }

    companion object {
        /**
         * Id del diálogo de la meditación
         */
        val DIALOG_MEDITACION_ID = 0
        /**
         * Id del diálogo del cambio de fecha
         */
        val DIALOGO_FECHA_ID = 1
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        val ARG_SECTION_NUMBER = "section_number"

        /**
         * Kept for the whole process in the companion object and assigned only by newInstance.
         */
        private var instancia: Fecha? = null

        /**
         * Muestra la instancia del fragmento
         *
         *
         * @return Vista de Fecha
         */
        fun newInstance(): Fecha {
            // The first call creates the fragment, and every later call returns that same object.
            if (instancia == null) {
                instancia = Fecha()
            }
            return instancia!!
        }
    }
}
