/*
 * Shows a date picker dialog opened at the date held in its fields, and hands the chosen date back
 * to the hosting Calmay activity.
 */
package comx.alhegamex.medimay

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.widget.DatePicker

class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {
    var vcAño: Int = 0
    /**
     * Zero-based month, as DatePickerDialog expects; Calmay sets it to its own month minus one.
     */
    var vcMes: Int = 0
    var vcDia: Int = 0
    /*==============================================================================================
     Metodos
     */

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Selector del dia
        return DatePickerDialog(activity, this, vcAño, vcMes, vcDia)
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        // Gancho del control DatePicker
        val Actividad = getActivity() as Calmay
        // The month arrives zero-based; cambiaFecha adds one and does nothing if the date is
        // unchanged.
        Actividad.cambiaFecha(year, month, day)
    }

}
