package comx.alhegamex.medimay

import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Arranque de Calmay como lo hace el lanzador de Android, con Robolectric como anfitrión:
 * `mvn -q test -Dtest=Inicio` muestra la meditación de hoy en la pestaña Fecha.
 */
@RunWith(RobolectricTestRunner::class)
class Inicio {
    @Test
    fun inicia() {
        val actividad = Robolectric.buildActivity(Calmay::class.java).setup().get()
        println(actividad.findViewById<TextView>(R.id.txtMed).text)
    }
}
