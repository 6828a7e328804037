/*
 * Stand-in for the payment kit's form fragment (fragment.FormFragment, not served), whose inputs
 * FocusChangeHandler styles; the stand-in shows no form.
 */
package fragment;

import androidx.fragment.app.Fragment;

public class FormFragment extends Fragment {
}
