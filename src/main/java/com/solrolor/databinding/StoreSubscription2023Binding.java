/*
 * Wraps the store_subscription_2023 layout, whose root is a ConstraintLayout, and exposes ten of
 * its descendant views as final fields, including three subscription product options and the close
 * and call-to-action buttons. The inflate overloads build the view tree and always end in bind().
 * bind() looks each view up by id in a fixed order and throws a NullPointerException naming the
 * first id not found. An instance exists only after every lookup succeeds, so no field is null,
 * and getRoot() returns the inflated root.
 */
package com.solrolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solrolor.R;
import com.solrolor.views.MyTextView;
import com.solrolor.views.SubscriptionProductOption;

public final class StoreSubscription2023Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnCta;

  @NonNull
  public final LinearLayout nestScrollView;

  @NonNull
  public final SubscriptionProductOption product12m;

  @NonNull
  public final SubscriptionProductOption product1m;

  @NonNull
  public final SubscriptionProductOption product6m;

  @NonNull
  public final MyTextView storePointsTextView;

  @NonNull
  public final CardView storeProductsCard;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTermsOfService;

  /**
   * Private, so inflate and bind are the only ways to create an instance.
   */
  private StoreSubscription2023Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull Button btnCta, @NonNull LinearLayout nestScrollView,
      @NonNull SubscriptionProductOption product12m, @NonNull SubscriptionProductOption product1m,
      @NonNull SubscriptionProductOption product6m, @NonNull MyTextView storePointsTextView,
      @NonNull CardView storeProductsCard, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvTermsOfService) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCta = btnCta;
    this.nestScrollView = nestScrollView;
    this.product12m = product12m;
    this.product1m = product1m;
    this.product6m = product6m;
    this.storePointsTextView = storePointsTextView;
    this.storeProductsCard = storeProductsCard;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsOfService = tvTermsOfService;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreSubscription2023Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout parameters from a parent
    // and the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreSubscription2023Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout's own root rather
    // than the parent and bind() receives the ConstraintLayout it expects; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.store_subscription_2023, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreSubscription2023Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_cta;
      Button btnCta = ViewBindings.findChildViewById(rootView, id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.nestScrollView;
      LinearLayout nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      // The three product options are looked up as 12m, 1m, then 6m; if both product1m and
      // product6m are missing, only product1m is reported.
      id = R.id.product12m;
      SubscriptionProductOption product12m = ViewBindings.findChildViewById(rootView, id);
      if (product12m == null) {
        break missingId;
      }

      id = R.id.product1m;
      SubscriptionProductOption product1m = ViewBindings.findChildViewById(rootView, id);
      if (product1m == null) {
        break missingId;
      }

      id = R.id.product6m;
      SubscriptionProductOption product6m = ViewBindings.findChildViewById(rootView, id);
      if (product6m == null) {
        break missingId;
      }

      id = R.id.store_points_text_view;
      MyTextView storePointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (storePointsTextView == null) {
        break missingId;
      }

      id = R.id.store_products_card;
      CardView storeProductsCard = ViewBindings.findChildViewById(rootView, id);
      if (storeProductsCard == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_service;
      TextView tvTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfService == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups pass, so a root of another type fails here
      // with ClassCastException.
      return new StoreSubscription2023Binding((ConstraintLayout) rootView, btnClose, btnCta,
          nestScrollView, product12m, product1m, product6m, storePointsTextView, storeProductsCard,
          tvPrivacyPolicy, tvTermsOfService);
    }
    // id still holds the id of the failed lookup, e.g. R.id.tv_privacy_policy if every earlier
    // view was found but that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
