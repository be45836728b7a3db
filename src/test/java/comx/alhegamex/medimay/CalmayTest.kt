/*
 * Drives the Calmay activity through Robolectric as a user would, and checks what its Fecha and
 * Luna pages show. Each test sets up a fresh activity through `control`. It then acts through menu
 * items, cambiaFecha, glyph clicks or grid taps, and reads results back through small helpers:
 * glyph resource names, the meditation text, the snackbar and single grid cells. Expected values
 * come either from a separate Calendario set to today or from fixed values for 22 August 2026.
 * `espera` lets work posted to the main looper, such as dialogs and snackbars, run before
 * asserting, and `cierra` tears the activity down after each test.
 */
package comx.alhegamex.medimay

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import comx.alhegamex.medimay.calendario.Calendario
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar

/**
 * Las tareas de Calmay tal como las hace un usuario, con Robolectric como anfitrión.
 */
@RunWith(RobolectricTestRunner::class)
class CalmayTest {
    /**
     * Built and taken through setup when the test instance is created, and JUnit 4 creates one
     * instance per test method, so no activity state carries over between tests.
     */
    private val control = Robolectric.buildActivity(Calmay::class.java).setup()
    /**
     * A getter rather than a stored value, so that after control.recreate() it returns the new
     * activity instead of the destroyed one.
     */
    private val calmay get() = control.get()

    /** Las nueve imágenes de Fecha, en el orden de los elementos 1 a 9 de Calendario.img() */
    private val imagenes = listOf(R.id.imgSelloAño, R.id.imgTonoAño, R.id.imgTonoLuna, R.id.imgDíaLuna1,
        R.id.imgDíaLuna2, R.id.imgDíaSemana, R.id.imgSelloDía, R.id.imgTonoDía, R.id.imgSelloGuía)

    /** 22 de agosto de 2026: kin 28, día 28 de la primera luna */
    private val glifos22Agosto = listOf("s9", "n8", "n1", "n1", "n8", "d7", "s16", "n9", "s12")

    // Fecha guarda una sola instancia: se libera al cerrar la actividad
    @After
    fun cierra() {
        control.pause().stop().destroy()
    }

    /**
     * Runs main-looper tasks due within one second of simulated time; dialogs, snackbars and
     * pager-to-tab syncing only show up after this.
     */
    private fun espera() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Yields the resource entry name the drawable was loaded from, such as "s9", or null when the
     * view has no drawable, as in the grid's header cells.
     */
    private fun nombre(imagen: ImageView) =
        imagen.drawable?.let { calmay.resources.getResourceEntryName(shadowOf(it).createdFromResId) }

    private fun glifos() = imagenes.map { nombre(calmay.findViewById(it)) }

    private fun meditacion() = calmay.findViewById<TextView>(R.id.txtMed).text.toString()

    private fun páginas() = calmay.findViewById<ViewPager>(R.id.container)

    private fun rejilla() = calmay.findViewById<GridView>(R.id.vLuna)

    /** Sello, tono y resaltado de la celda [posición] de la rejilla de Luna */
    private fun celda(posición: Int): Triple<String?, String?, Boolean> {
        // Builds the cell view from the adapter with a null convertView, so any position can be
        // read whether or not the grid has laid it out.
        val vista = rejilla().adapter.getView(posición, null, rejilla())
        // The highlight counts only when the background is a ColorDrawable of exactly #03A9F4; any
        // other drawable type makes the cast throw.
        return Triple(nombre(vista.findViewById(R.id.grid_sello)), nombre(vista.findViewById(R.id.grid_tono)),
            (vista.background as ColorDrawable).color == Color.parseColor("#03A9F4"))
    }

    @Test
    fun iniciaEnHoy() {
        val hoy = Calendar.getInstance()
        val cal = Calendario()
        cal.setAño(hoy.get(Calendar.YEAR))
        // Calendar.MONTH is zero-based while Calendario takes 1 to 12.
        cal.setMes(hoy.get(Calendar.MONTH) + 1)
        cal.setDía(hoy.get(Calendar.DAY_OF_MONTH))
        assertEquals(0, páginas().currentItem)
        assertEquals((Calendario.SELLO_AÑO..Calendario.SELLO_GUIA).map { cal.img(it) }, glifos())
        assertEquals(cal.meditacion(), meditacion())
    }

    @Test
    fun glifoDescribeSuParte() {
        // cambiaFecha takes a zero-based month like Calendar, so 7 is August; this gives the same
        // glyphs as Calendario with month 8.
        calmay.cambiaFecha(2026, 7, 22)
        val partes = mapOf(
            R.id.imgTonoAño to "Año: Luna Roja Galáctica (Muluc Uaxac)\n",
            R.id.imgTonoLuna to "Luna: Magnética del Murciélago (Hun)\n",
            R.id.imgDíaLuna1 to "Día: Silio 28",
            R.id.imgSelloDía to "Día: Guerrero Amarillo Solar (Cib Bolon)\n",
            R.id.imgSelloGuía to "Guía: Humano Amarillo (Eb)")
        // Only five of the nine images are clicked; the day-of-moon text has no trailing newline,
        // matching fecha(SEMANA).
        for ((imagen, texto) in partes) {
            calmay.findViewById<View>(imagen).performClick()
            espera()
            assertEquals(texto, calmay.findViewById<TextView>(android.support.design.R.id.snackbar_text).text.toString())
        }
    }

    @Test
    fun irAlDía() {
        val hoy = Calendar.getInstance()
        shadowOf(calmay).clickMenuItem(R.id.action_go_to_day)
        espera()
        // The picker opens on today, with the same zero-based month as Calendar.
        val selector = ShadowDialog.getLatestDialog() as DatePickerDialog
        assertEquals(listOf(hoy.get(Calendar.YEAR), hoy.get(Calendar.MONTH), hoy.get(Calendar.DAY_OF_MONTH)),
            listOf(selector.datePicker.year, selector.datePicker.month, selector.datePicker.dayOfMonth))
        selector.updateDate(2026, 7, 22)
        // Confirming the picker applies the date, with the same result as cambiaFecha(2026, 7,
        // 22).
        selector.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        espera()
        assertEquals(glifos22Agosto, glifos())
        assertEquals("Yo Pulso con el fin de Cuestionar Realizando Intrepidez, yo sello la Salida de Inteligencia " +
            "con el tono Solar de Intención, yo soy guiado por el poder de Libre albedrío.", meditacion())
        // Position 34 is day 28 (position 6 + day), highlighted and showing the same seal and tone
        // as imgSelloDía and imgTonoDía.
        assertEquals(Triple("s16", "n9", true), celda(34))
    }

    @Test
    fun irAHoy() {
        // Today's state is captured before the date change, and it must be restored without idling
        // the looper.
        val inicio = glifos() to meditacion()
        calmay.cambiaFecha(2026, 7, 22)
        assertEquals(glifos22Agosto, glifos())
        shadowOf(calmay).clickMenuItem(R.id.action_go_to_today)
        assertEquals(inicio, glifos() to meditacion())
    }

    @Test
    fun lunaMuestraSusDías() {
        calmay.cambiaFecha(2026, 7, 22)
        assertEquals(7, rejilla().numColumns)
        assertEquals(35, rejilla().adapter.count)
        // The first seven cells are weekday headers d1 to d7, with no tone and no highlight; the
        // 28 days fill positions 7 to 34.
        assertEquals((1..7).map { Triple("d$it", null, false) }, (0..6).map { celda(it) })
        // Día 1: el sello y el tono del año; el tono pasa de 13 a 1, el sello de 19 a 0
        assertEquals(Triple("s9", "n8", false), celda(7))
        // Positions 12 and 13 are days 6 and 7: from tone 8 on day 1, day 6 reaches 13 and day 7
        // wraps to 1.
        assertEquals(listOf("n13", "n1"), (12..13).map { celda(it).second })
        // Days 11 and 12: from seal 9 on day 1, day 11 is s19 and day 12 wraps to s0.
        assertEquals(listOf("s19", "s0"), (17..18).map { celda(it).first })
        assertEquals(listOf(false, true), (33..34).map { celda(it).third })
        // Tras recrear la actividad, el cambio de fecha llega a la rejilla que se muestra
        control.recreate()
        calmay.cambiaFecha(2026, 7, 21)
        // 21 August is day 27, position 33, so the highlight moves back one cell on the new grid.
        assertEquals(listOf(true, false), (33..34).map { celda(it).third })
    }

    @Test
    fun tocarUnDíaDeLaLuna() {
        calmay.cambiaFecha(2026, 7, 22)
        páginas().currentItem = 1
        // Position 3 is a header cell; tapping it leaves both the page and the date unchanged.
        rejilla().performItemClick(null, 3, 0)
        assertEquals(1, páginas().currentItem)
        assertEquals(glifos22Agosto, glifos())
        // La posición 7 es el día 1: 26 de julio de 2026, kin 1
        rejilla().performItemClick(null, 7, 0)
        // Tapping a day cell selects that date and switches back to the Fecha page.
        assertEquals(0, páginas().currentItem)
        assertEquals(listOf("s9", "n8", "n1", "n0", "n1", "d1", "s9", "n8", "s13"), glifos())
        assertEquals(Triple("s9", "n8", true), celda(7))
    }

    @Test
    fun pestañasYPáginas() {
        val pestañas = calmay.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("Fecha", "Luna"), (0..1).map { pestañas.getTabAt(it)!!.text.toString() })
        // Selecting a tab moves the pager at once, but the reverse direction needs espera before
        // the tab follows.
        pestañas.getTabAt(1)!!.select()
        assertEquals(1, páginas().currentItem)
        páginas().currentItem = 0
        espera()
        assertEquals(0, pestañas.selectedTabPosition)
    }
}
