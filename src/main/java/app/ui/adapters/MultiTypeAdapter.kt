/*
 * Shows one list of a single kind, payments, permissions or bank details, chosen once by the
 * constructor's viewType rather than per item. Each of the three overridden methods switches on
 * that same value. It decides the layout inflated, the view holder created, and how the untyped
 * items list is cast and bound. items must therefore hold elements of the matching model type.
 */
package app.ui.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirofen.R
import com.mirofen.models.BankDetailInnerResponse
import com.mirofen.models.PaymentItem
import com.mirofen.models.PermissionItem

// viewType picks the list kind: 0 = payments, 1 = permissions, anything else = bank details
class MultiTypeAdapter(
    val items: List<*>,
    val viewType: Int
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType parameter is not used here: getItemViewType is not overridden, so
        // RecyclerView always passes 0, and this.viewType decides the layout instead.
        return when (this.viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_payment_row, parent, false)
                PaymentItemViewHolder(view)
            }

            1-> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_permission, parent, false)
                PermissionViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_bank_detail, parent, false)
                BankDetailViewHolder(view)
            }

        }
    }

    override fun getItemCount(): Int {
        return when(viewType) {
            // These casts do not check the elements, so each branch just returns the list size.
            0 -> (items as List<PaymentItem>).size
            1 -> (items as List<PermissionItem>).size
            else -> (items as List<BankDetailInnerResponse>).size

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(viewType) {
            0 -> {
                val paymentItemViewHolder = holder as PaymentItemViewHolder
                val item = (items as List<PaymentItem>)[position]
                // A null index shows as the text null.
                paymentItemViewHolder.indexView.text = item?.index.toString()
                paymentItemViewHolder.dateView.text = item?.date
                paymentItemViewHolder.amountView.text = item?.amount
                // If isPaid is null, the status view is left as it was, because no text,
                // background or colour is set here.
                item?.isPaid?.let { isPaid ->
                    if (isPaid) {
                        paymentItemViewHolder.statusView.text = "Paid"
                        paymentItemViewHolder.statusView.setBackgroundResource(R.drawable.bg_status_paid)
                        paymentItemViewHolder.statusView.setTextColor(android.graphics.Color.WHITE)
                    } else {
                        paymentItemViewHolder.statusView.text = "Due"
                        paymentItemViewHolder.statusView.setBackgroundResource(R.drawable.bg_status_due)
                        paymentItemViewHolder.statusView.setTextColor(android.graphics.Color.parseColor("#333333"))
                    }
                }
            }

            1-> {
                val permissionViewHolder = holder as PermissionViewHolder
                val item = (items as List<PermissionItem>)[position]
                permissionViewHolder.titleView.text = item.title
                permissionViewHolder.descriptionView.text = item.description
            }

            else -> {
                val bankDetailViewHolder = holder as BankDetailViewHolder
                val bank = (items as List<BankDetailInnerResponse>)[position]
                // A null or empty bank name or masked number is shown as N/A.
                bankDetailViewHolder.bankNameView.text = bank.bankName?.takeIf { it.isNotEmpty() } ?: "N/A"
                bankDetailViewHolder.maskedAccountView.text = bank.maskedAccountNumber?.takeIf { it.isNotEmpty() } ?: "N/A"
            }

        }
    }

}
