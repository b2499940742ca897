/*
 * Inflates a contact card with four options into this FrameLayout, has its dependencies injected
 * through the Application, and measures the card once before hiding itself. Each option hides the
 * view at once and opens a support ticket: the report option files an issue and the other three
 * file feedback. hide() instead closes the card with a circular reveal that shrinks toward its
 * bottom-right corner, using the size captured by the first layout pass. hide() also runs on any
 * click that reaches this view.
 */
package com.solrolor.views;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.data.managers.LocationTrackingManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.utils.ActivityUtils;
import com.solrolor.zendesk.ZendeskTicketCreator;

import javax.inject.Inject;

import io.codetail.animation.ViewAnimationUtils;

public class ContactUsView extends FrameLayout {

    @Inject
    ZendeskTicketCreator zendeskTicketCreator;
    @Inject
    ProfileManager profileManager;
    @Inject
    LocationTrackingManager locationManager;
    @Inject
    SubscriptionManager subscriptionManager;

    /* Circular reveal */
    private CardView mCardView;
    private View mIndicatorView;
    private int viewWidth;
    private int viewHeight;

    public ContactUsView(Context context) {
        super(context);
        setupUI();
    }

    public ContactUsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupUI();
    }

    public void setupUI() {
        View v = getView();
        // Injection runs during construction, so the ticket creator field is set before any option
        // can be clicked.
        Application.get(getContext()).inject(this);

        v.findViewById(R.id.reportIssue).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSendEmail(R.string.email_help, R.string.report_an_issue, true);
            }
        });

        v.findViewById(R.id.makeSugg).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSendEmail(R.string.email_make_sugg, R.string.make_a_suggestion, false);
            }
        });

        v.findViewById(R.id.partnerUs).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSendEmail(R.string.email_partner_us, R.string.partner_with_us, false);
            }
        });

        v.findViewById(R.id.reportUser).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSendEmail(R.string.email_report_user, R.string.report_a_user, false);
            }
        });

        mCardView = v.findViewById(R.id.card_view);
        // INVISIBLE rather than GONE keeps the card in the layout, so the listener below can read
        // its real size.
        mCardView.setVisibility(View.INVISIBLE);
        mIndicatorView = v.findViewById(R.id.hide_contact_us_image);


        ViewTreeObserver vto = mCardView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call so the size is captured once and the whole view is
                // hidden only after the first layout, not on every later pass.
                mCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                viewWidth = mCardView.getWidth();
                viewHeight = mCardView.getHeight();
                setVisibility(View.GONE);
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    /**
     * Inflates with this layout as root, so the returned view is this layout and the lookups in
     * setupUI find the inflated children.
     */
    public View getView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.contact_us_view, this);
    }

    private void handleSendEmail(int nEmailId, int nReportTitleStringId, boolean bIsZendeskIssue) {
        // The view and indicator are hidden without animation before the ticket screen opens.
        setVisibility(View.GONE);
        mIndicatorView.setVisibility(View.GONE);
        Context context = getContext();
        // The context is cast to Activity, so the view must be created with an Activity context;
        // nothing opens when ActivityUtils.isNotFinishing returns false.
        if (ActivityUtils.isNotFinishing(context)) {
            zendeskTicketCreator.createTicket((Activity) context,
                    bIsZendeskIssue ? ZendeskTicketCreator.ReportType.ISSUE : ZendeskTicketCreator.ReportType.FEEDBACK,
                    null,
                    null);
        }
    }

    public void hide() {
        // The circle starts at the card's larger side, e.g. 600 for a 600 by 400 card, and shrinks
        // to 0 around the card's bottom-right corner; if hide runs before the first layout, both
        // sizes are 0.
        float radius = Math.max(viewWidth, viewHeight);

        Animator anim =
                ViewAnimationUtils.createCircularReveal(mCardView, viewWidth, viewHeight, radius, 0);

        // make the view invisible when the animation is done

        anim.setDuration(250);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The card is made visible for the shrink, since setupUI leaves it INVISIBLE.
                mCardView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The outer view and indicator are hidden once the circle is gone, on end as well
                // as on cancel.
                setVisibility(View.GONE);
                mIndicatorView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                setVisibility(View.GONE);
                mIndicatorView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        anim.start();
    }

}
