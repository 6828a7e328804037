/*
 * Turns an inflated root view into a binding object for two layouts. The static layoutIds table
 * maps each known layout resource id to a local code, 1 or 2. b() uses that code to check the root
 * view's tag, gather the layout's views into an array and construct the matching binding class
 * from them. a() supplies one further mapper, from the data binding library's base adapters, to be
 * used alongside this one.
 */
package com.mirofen;

import bindings.ActivityOtpVerificationBinding;
import bindings.FragmentAadhaarOtpValidationBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYOTPVERIFICATION = 1;
    private static final int LAYOUT_FRAGMENTAADHAAROTPVALIDATION = 2;
    /**
     * Keys are layout resource ids and values are the local codes 1 and 2. SparseIntArray.get
     * returns 0 for any key that is not present.
     */
    public static final SparseIntArray layoutIds;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray(2);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.activity_otp_verification, 1);
        sparseIntArray.put(R.layout.fragment_aadhaar_otp_validation, 2);
    }

    @Override
    public final List<DataBinderMapper> a() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding b(View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch (localizedLayoutId) {
                    // --- ActivityOtpVerificationBinding
                    case LAYOUT_ACTIVITYOTPVERIFICATION: {
                        if ("layout/activity_otp_verification_0".equals(tag)) {
                            // The array has 14 slots because indices 0 through 13 are read below.
                            // views[0] is the root and must be a ConstraintLayout, or the cast
                            // fails.
                            Object[] views = new Object[14];
                            ViewDataBinding.J(view, views, ActivityOtpVerificationBinding.sViewsWithIds, true);
                            ImageView imageView1 = (ImageView) views[1];
                            Button button13 = (Button) views[13];
                            LinearLayout layout10 = (LinearLayout) views[10];
                            EditText editText6 = (EditText) views[6];
                            EditText editText7 = (EditText) views[7];
                            EditText editText8 = (EditText) views[8];
                            EditText editText9 = (EditText) views[9];
                            LinearLayout layout5 = (LinearLayout) views[5];
                            TextView textView11 = (TextView) views[11];
                            TextView textView4 = (TextView) views[4];
                            TextView textView12 = (TextView) views[12];
                            TextView textView3 = (TextView) views[3];
                            TextView textView2 = (TextView) views[2];
                            // Several arguments are EditText or TextView, so a swapped order would
                            // still compile. The order here must match the constructor's
                            // parameters exactly.
                            ActivityOtpVerificationBinding binding = new ActivityOtpVerificationBinding(view, imageView1, button13, editText6, editText7, editText8, editText9, textView11, textView4, textView12);
                            binding.mDirtyFlags = -1L;
                            ((ConstraintLayout) views[0]).setTag(null);
                            // Stores the binding on the root view under a fixed tag key, so it can
                            // later be read back from the view with that same key.
                            view.setTag(2131362061, binding);
                            // mDirtyFlags is set to 1 under the binding's own monitor, so other
                            // code that synchronizes on the binding sees that value before K is
                            // called.
                            synchronized (binding) {
                                binding.mDirtyFlags = 1L;
                            }
                            binding.K();
                            return binding;
                        }
                        // A known layout whose tag does not match, for example one with another
                        // suffix, ends here instead of returning null.
                        throw new IllegalArgumentException("The tag for activity_otp_verification is invalid. Received: " + tag);
                    }
                    // --- FragmentAadhaarOtpValidationBinding
                    case LAYOUT_FRAGMENTAADHAAROTPVALIDATION: {
                        // Follows the same steps as the first case, using this layout's own
                        // sViewsWithIds table and a constructor that takes a Button, six EditText
                        // views and three TextView views.
                        if ("layout/fragment_aadhaar_otp_validation_0".equals(tag)) {
                            Object[] views = new Object[14];
                            ViewDataBinding.J(view, views, FragmentAadhaarOtpValidationBinding.sViewsWithIds, true);
                            Button button13 = (Button) views[13];
                            LinearLayout layout10 = (LinearLayout) views[10];
                            EditText editText4 = (EditText) views[4];
                            EditText editText5 = (EditText) views[5];
                            EditText editText6 = (EditText) views[6];
                            EditText editText7 = (EditText) views[7];
                            EditText editText8 = (EditText) views[8];
                            EditText editText9 = (EditText) views[9];
                            LinearLayout layout3 = (LinearLayout) views[3];
                            TextView textView11 = (TextView) views[11];
                            TextView textView2 = (TextView) views[2];
                            TextView textView12 = (TextView) views[12];
                            TextView textView1 = (TextView) views[1];
                            FragmentAadhaarOtpValidationBinding binding = new FragmentAadhaarOtpValidationBinding(view, button13, editText4, editText5, editText6, editText7, editText8, editText9, textView11, textView2, textView12);
                            binding.mDirtyFlags = -1L;
                            ((ConstraintLayout) views[0]).setTag(null);
                            view.setTag(2131362061, binding);
                            synchronized (binding) {
                                binding.mDirtyFlags = 1L;
                            }
                            binding.K();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for fragment_aadhaar_otp_validation is invalid. Received: " + tag);
                    }
                }
            }
        }
        return null;
    }
}
