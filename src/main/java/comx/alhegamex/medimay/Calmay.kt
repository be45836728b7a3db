package comx.alhegamex.medimay

import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import comx.alhegamex.medimay.calendario.Calendario
import comx.alhegamex.medimay.calendario.Fecha
import comx.alhegamex.medimay.calendario.Luna

import java.util.Calendar

/**
 * Keeps the date shown by both tabs, and the Calendario built from it, which the fragments reach
 * through calmay().
 */
class Calmay : AppCompatActivity() {
    /**
     * The [android.support.v4.view.PagerAdapter] that will provide
     * fragments for each of the sections. We use a
     * [FragmentPagerAdapter] derivative, which will keep every
     * loaded fragment in memory. If this becomes too memory intensive, it
     * may be best to switch to a
     * [android.support.v4.app.FragmentStatePagerAdapter].
     */
    private var mSectionsPagerAdapter: SectionsPagerAdapter? = null

    // Información de contexto
    private var vcAño: Int? = null
    /**
     * Stored 1-based (January = 1), unlike Calendar and DatePicker, which count months from 0.
     */
    private var vcMes: Int? = null
    private var vcDía: Int? = null

    private var cal: Calendario = Calendario()

    private val TAG = this::class.java.simpleName
    private val RESTORE = ", restaurando estado"

    /*==============================================================================================
    Metodos
    */

    /**
     * Iniciación del programa y disposición de los datos en la pantalla
     *
     * @param savedInstanceState Parámetros para recuperar si fuera necesario
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calmay)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // Create the adapter that will return a fragment for each of the sections of the activity.
        mSectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager)

        // Set up the ViewPager with the sections adapter.
        findViewById<ViewPager>(R.id.container).adapter = mSectionsPagerAdapter

        // Tab selection and page swipes are linked both ways so each follows the other.
        findViewById<ViewPager>(R.id.container).addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(findViewById<TabLayout>(R.id.tabs)))
        findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(findViewById<ViewPager>(R.id.container)))


        // Establece la fecha de hoy
        var c = Calendar.getInstance()
        vcAño = c.get(Calendar.YEAR)
        // Converts to 1-based: in March Calendar.MONTH is 2, so vcMes becomes 3.
        vcMes = c.get(Calendar.MONTH) + 1
        vcDía = c.get(Calendar.DAY_OF_MONTH)
        // Tras recrear la actividad, por ejemplo al girar, vuelve la fecha elegida
        savedInstanceState?.getIntArray("fecha")?.let { vcAño = it[0]; vcMes = it[1]; vcDía = it[2] }
        // The calendar is generated here before any fragment reads it through calmay().
        cambiaCalendario()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putIntArray("fecha", intArrayOf(vcAño!!, vcMes!!, vcDía!!))
    }

    /**
     * Crea las opciones del menú
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_calmay, menu)
        return true
    }

    /**
     * Determina la elección del usuario en las opciones del menú
     *
     * @param item Seleccion del usuario
     *
     * @return True si fue procesada
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_go_to_day -> {
                // Ir al día
                val newFragment = DatePickerFragment()
                newFragment.vcAño = vcAño!!
                // The dialog expects a 0-based month, so 1 is subtracted again: vcMes 3 opens
                // March.
                newFragment.vcMes = vcMes!! - 1
                newFragment.vcDia = vcDía!!
                newFragment.show(supportFragmentManager, "Ir a la fecha")

            }

            R.id.action_go_to_today -> {
                // Ir a hoy
                val c = Calendar.getInstance()
                val Año = c.get(Calendar.YEAR)
                // Left 0-based, because cambiaFecha adds 1 itself.
                val Mes = c.get(Calendar.MONTH)
                val Día = c.get(Calendar.DAY_OF_MONTH)
                cambiaFecha(Año, Mes, Día)
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Se ocupa de la publicación de la fecha del Maya
     *
     */
    fun publicaFecha() {
        publicaImagen(R.id.imgSelloAño, Calendario.SELLO_AÑO)
        publicaImagen(R.id.imgTonoAño, Calendario.TONO_AÑO)
        publicaImagen(R.id.imgTonoLuna, Calendario.TONO_LUNA)
        publicaImagen(R.id.imgDíaLuna1, Calendario.DIA_LUNA1)
        publicaImagen(R.id.imgDíaLuna2, Calendario.DIA_LUNA2)
        publicaImagen(R.id.imgDíaSemana, Calendario.DIA_SEMANA)
        publicaImagen(R.id.imgSelloDía, Calendario.SELLO_DIA)
        publicaImagen(R.id.imgTonoDía, Calendario.TONO_DIA)
        publicaImagen(R.id.imgSelloGuía, Calendario.SELLO_GUIA)
    }

    /**
     * Se ocupa de la publicación de las imagenes de la fecha del Maya
     *
     * @param Recurso id en R.imagen del mecanismo que la va a mostrar
     * @param Imagen Código de la imagen a mostrar
     */
    fun publicaImagen(Recurso: Int, Imagen: Int) {
        // If no view has this id, the image is skipped with no error.
        this.findViewById<ImageView>(Recurso)?.let{
            it.isClickable = true
            it.setOnClickListener {
                // Here "it" is the clicked view, so its id picks which part of the date is
                // described.
                val med: String = when (it.id) {
                    // Visualiza la descripcion del elemento
                    R.id.imgSelloAño, R.id.imgTonoAño -> cal.fecha(Calendario.AÑO)
                    R.id.imgSelloDía, R.id.imgTonoDía -> cal.fecha(Calendario.DÍA)
                    R.id.imgTonoLuna -> cal.fecha(Calendario.LUNA)
                    R.id.imgDíaLuna1, R.id.imgDíaLuna2, R.id.imgDíaSemana -> cal.fecha(Calendario.SEMANA)
                    R.id.imgSelloGuía -> cal.fecha(Calendario.GUÍA)
                    else -> ""
                }
                Snackbar.make(it, med, Snackbar.LENGTH_LONG).setAction("Action", null).show()

            }
            it.setImageResource(idRecurso(cal.img(Imagen)))
        }
    }

    /**
     * Obtener la id del recurso instalado
     *
    * @param Recurso Literal del recurso a buscar
     *
     * @return la id a usar
    */
    private fun idRecurso(Recurso: String): Int {
        // Drawables are looked up by name at run time. The names from cal.img must match drawable
        // files in this package, or the id is 0.
        return resources.getIdentifier(Recurso, "drawable", "comx.alhegamex.medimay")
    }


    /**
     * Se ocupa de la publicación del texto de la fecha del Maya
     *
     * @param Recurso id en R.imagen del mecanismo que la va a mostrar
     * @param Texto texto a mostrar
     */
    fun publicaTexto(Recurso: Int, Texto: String) {
        if (Recurso != 0) {
            val mText = this.findViewById<TextView>(Recurso)
            mText.text = Texto
        }
    }

    /**
     * Se ocupa de la publicación de la descripcion de de la fecha del Maya
     */
    fun publicaMeditacion() {
        publicaTexto(R.id.txtMed, cal.meditacion())
    }

    fun cambiaFecha(Año: Int, Mes: Int, Día: Int) {

        // Mes arrives 0-based, so it is compared as Mes + 1 against the stored 1-based month.
        if (vcAño == Año && vcMes == Mes + 1 && vcDía == Día) return    // Evitar cambios de fecha superfluos
        // Asignar nueva fecha
        vcAño = Año
        vcMes = Mes + 1
        vcDía = Día
        // The calendar must be regenerated first, because the three publishing steps read from
        // cal.
        cambiaCalendario()
        publicaFecha()
        publicaMeditacion()
        actualizaLuna()
    }

    fun cambiaCalendario() {
        // Needs all three fields set. onCreate sets them before its first call.
        cal.setAño(vcAño!!)
        cal.setMes(vcMes!!)
        cal.setDía(vcDía!!)
        cal.genera()
    }

    fun actualizaLuna() {
        // Position 1 returns the Luna the pager last instantiated, restored or new, so this
        // updates the same instance the pager shows.
        val item = mSectionsPagerAdapter!!.getItem(1) as Luna
        item.actualiza()
    }

    fun calmay(): Calendario {
        return cal
    }

    /**
     * A [FragmentPagerAdapter] that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    inner class SectionsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        private var vcFecha: Fecha? = null
        private var vcLuna: Luna? = null

        override fun getItem(posicion: Int): Fragment {

            when (posicion) {
                0 -> {
                    // One instance per page is created lazily and kept, so the activity and the
                    // pager share it.
                    if (vcFecha == null) vcFecha = Fecha.newInstance()
                    return vcFecha!!
                }

                1 -> {
                    if (vcLuna == null) vcLuna = Luna.newInstance()

                    return vcLuna!!
                }

                else -> return vcFecha!!
            }
        }

        /**
         * Tras recrear la actividad el pager restaura sus fragmentos sin getItem: se guarda la
         * Luna que muestra.
         */
        override fun instantiateItem(container: ViewGroup, posicion: Int): Any {
            val fragmento = super.instantiateItem(container, posicion)
            if (fragmento is Luna) vcLuna = fragmento
            return fragmento
        }

        /**
         * Must match positions 0 and 1 in getItem.
         */
        override fun getCount(): Int {
            // Number of pages
            return 2
        }

    }

    /**
     * vista is a page index: 0 for Fecha, 1 for Luna.
     */
    fun ponVista(vista: Int) {
        findViewById<ViewPager>(R.id.container).setCurrentItem(vista)
    }
}
