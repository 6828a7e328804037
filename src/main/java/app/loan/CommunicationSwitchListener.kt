/*
 * Handles checked-state changes, with the mode picking the target. Modes 0 and 1 recolour the
 * message or email switch on the communication preferences screen. The track is colorSecondary
 * when checked and red when unchecked, and the thumb is set to white. Any other mode treats the
 * view as a Chip and passes the event on to that chip's own listener.
 */
package app.loan

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.KeyEvent
import android.widget.CompoundButton
import android.widget.Switch
import com.mirofen.R
import com.mirofen.ui.ActivityCommunicationPreferences
import com.google.android.material.chip.Chip

class CommunicationSwitchListener(
    val view: KeyEvent.Callback,
    val mode: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        button: CompoundButton?,
        isChecked: Boolean
    ) {
        when (mode) {
            0 -> {
                // The smart cast throws if the view is not ActivityCommunicationPreferences, so
                // modes 0 and 1 need that activity.
                view as ActivityCommunicationPreferences

                val colorOn = if (isChecked)
                    view.getColor(R.color.colorSecondary)
                else
                    view.getColor(R.color.red)
                (view.binding.messageSwitch as Switch)
                    .setTrackTintList(ColorStateList.valueOf(colorOn))
                (view.binding.messageSwitch as Switch)
                    .setThumbTintList(ColorStateList.valueOf(Color.WHITE))
            }

            1 -> {
                view as ActivityCommunicationPreferences

                val colorOn = if (isChecked)
                    view.getColor(R.color.colorSecondary)
                else
                    view.getColor(R.color.red)
                (view.binding.emailSwitch as Switch)
                    .setTrackTintList(ColorStateList.valueOf(colorOn))
                (view.binding.emailSwitch as Switch)
                    .setThumbTintList(ColorStateList.valueOf(Color.WHITE))
            }

            else -> {
                // Other modes need a Chip. getDeclaredField throws NoSuchFieldException if the
                // Chip class has no field by that name, and a null listener makes the call a
                // no-op.
                view as Chip
                // Forwards the change to the chip's listener, if one is set (Chip's private field,
                // which the merged code read directly).
                val listener = Chip::class.java.getDeclaredField("onCheckedChangeListener")
                    .apply { isAccessible = true }.get(view) as CompoundButton.OnCheckedChangeListener?
                listener?.onCheckedChanged(button, isChecked)
            }
        }
    }
}
