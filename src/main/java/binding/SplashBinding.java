package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.mirofen.R;

/** View binding of layout activity_splash.xml: its root and the views that the code uses. */
public final class SplashBinding {
  private final ConstraintLayout rootView;

  public final LottieAnimationView animationView;

  public final TextView nbfcName;

  private SplashBinding(ConstraintLayout rootView, LottieAnimationView animationView, TextView nbfcName) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.nbfcName = nbfcName;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SplashBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so bind() receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static SplashBinding bind(View rootView) {
    int id;
    // Views are looked up in order. The first missing one breaks out with its id still held in
    // `id` for the message.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }
      id = R.id.nbfcName;
      TextView nbfcName = rootView.findViewById(id);
      if (nbfcName == null) {
        break missingId;
      }
      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new SplashBinding((ConstraintLayout) rootView, animationView, nbfcName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
