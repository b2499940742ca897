/*
 * Shows up to four profiles in a dismissable overlay and lets the user like or open them.
 * Dependencies are injected in onCreate, and the view model is observed in onActivityCreated. Each
 * emitted ViewState sets the message text and binds one profile to each of four avatar views. A
 * like click or a profile click goes to the view model. Open-profile events add a
 * ProfileDetailFragment on top. When a fragment view is next destroyed, load() runs again so that
 * statuses changed in the detail screen are shown.
 */
package com.solrolor.todaysspecials.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.data.managers.model.MatchItem
import com.solrolor.databinding.FragmentTodaysSpecialsBinding
import com.solrolor.fragments.BaseFragment
import com.solrolor.fragments.ProfileDetailFragment
import com.solrolor.todaysspecials.di.TodaysSpecialsModule
import com.solrolor.todaysspecials.model.TodaysSpecialModel
import com.solrolor.todaysspecials.viewmodel.TodaysSpecialsViewModel
import com.solrolor.utils.ActivityUtils
import com.solrolor.view.R.anim
import timber.log.Timber
import javax.inject.Inject

class TodaysSpecialsFragment : BaseFragment() {

    companion object {
        @JvmField
        val TAG = TodaysSpecialsFragment::class.java.canonicalName

        @JvmStatic
        fun newInstance() = TodaysSpecialsFragment()
    }

    /**
     * Assigned by the component in inject(); any read before onCreate has run would throw, since
     * the property is lateinit.
     */
    @Inject
    lateinit var todaysSpecialsViewModel: TodaysSpecialsViewModel

    private lateinit var binding: FragmentTodaysSpecialsBinding

    /**
     * Injection runs before super.onCreate, so the view model is already set when the base class
     * and later lifecycle methods run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        inject()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_todays_specials, container, false)
        return binding.root
    }

    /**
     * initUI comes before initViewModel, so the layout listener is in place before load() can emit
     * a state.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initUI()
        initViewModel()
    }

    private fun inject() {
        doNotInject()
        Application.getUserComponent()
                .plusTodaysSpecialsModule(TodaysSpecialsModule(this)).inject(this)
    }

    /**
     * Sizing waits for the first global layout because view heights are still zero before then.
     * The listener removes itself, so the resize is done only once.
     */
    private fun initUI() {
        binding.firstAvatarView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.firstAvatarView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val mainContentHeight = binding.mainContent.height
                //must check to see if the screen can fit two avatars
                if (binding.firstAvatarView.height * 2 < mainContentHeight) {
                    // Each row gets 45% of the content height. For content 1000 px high with a 400
                    // px avatar, 800 < 1000, so both rows become 450 px. With a 500 px avatar,
                    // 1000 < 1000 fails, and the rows and scroll padding keep their layout values.
                    val firstRowLayoutParams = binding.firstRow.layoutParams
                    val secondRowLayoutParams = binding.secondRow.layoutParams
                    //we want to devide it in half to get the exact size of one avatar
                    //we also want to expand it a little to cover the whole screen
                    //that's why we multiply a little bit
                    val height = (mainContentHeight * 0.9 / 2).toInt()

                    firstRowLayoutParams.height = height
                    secondRowLayoutParams.height = height

                    binding.firstRow.layoutParams = firstRowLayoutParams
                    binding.secondRow.layoutParams = secondRowLayoutParams
                    // Padding is removed only when the rows were resized.
                    binding.scrollView.setPadding(0, 0, 0, 0)
                }
            }
        })

        binding.cancelButton.setOnClickListener { dismiss() }
    }

    /**
     * Both observers are tied to the fragment as lifecycle owner, and load() is called after they
     * are registered.
     */
    private fun initViewModel() {
        todaysSpecialsViewModel.viewState.observe(this, Observer { state ->
            state?.let { renderViewState(it) }
        })
        todaysSpecialsViewModel.openProfileEvent.observe(this, Observer { openProfile(it) })

        todaysSpecialsViewModel.load()
    }

    /**
     * Takes the message from the state's messageText().
     */
    private fun renderViewState(viewState: TodaysSpecialsViewModel.ViewState) {
        // The when covers all three shown MessageText values and has no else branch.
        val textToShow = when (viewState.messageText()) {
            TodaysSpecialsViewModel.MessageText.COMPLETED -> R.string.todays_specials_secondary_completed
            TodaysSpecialsViewModel.MessageText.NORMAL -> R.string.todays_specials_secondary
            TodaysSpecialsViewModel.MessageText.EMPTY -> R.string.todays_specials_secondary_empty
        }

        binding.messageTextView.setText(textToShow)

        // The builder is used only to log the profile count and each profile's text.
        val builder = StringBuilder()
        builder.append("todaysSpecials.size").append(viewState.profiles.size).append(" - ")
        viewState.profiles.forEach { profile ->
            builder.append(profile).append(", ")
        }
        Timber.e("gei, %s", builder.toString())

        // first() through forth() may return null. bindProfile then hides that slot.
        viewState.first().let { bindProfile(binding.firstAvatarView, it) }
        bindProfile(binding.secondAvatarView, viewState.second())
        bindProfile(binding.thirdAvatarView, viewState.third())
        bindProfile(binding.forthAvatarView, viewState.forth())
    }

    /**
     * A null model sets no data or listeners and makes the view INVISIBLE, so the slot keeps its
     * space in the grid.
     */
    private fun bindProfile(todaysSpecialsAvatarView: TodaysSpecialsAvatarView, model: TodaysSpecialModel?) {
        model?.let {
            todaysSpecialsAvatarView.setAvatar(model.avatar)
            todaysSpecialsAvatarView.setAttribute(model.message)

            // Only UNSELECTED profiles get a like listener. For LIKED and DISLIKED the view is
            // just put into the matching state.
            when (model.status) {
                TodaysSpecialModel.STATUS.LIKED -> todaysSpecialsAvatarView.setLiked()
                TodaysSpecialModel.STATUS.DISLIKED -> todaysSpecialsAvatarView.setDisliked()
                TodaysSpecialModel.STATUS.UNSELECTED -> todaysSpecialsAvatarView
                        .setOnLikeClickListener(object : TodaysSpecialsAvatarView.OnLikeClickListener {
                            override fun onLikeClick() {
                                todaysSpecialsViewModel.onLikeProfileClick(model)
                            }
                        })
                else -> {
                    //do nothing
                }
            }

            // Each profile click passes its bound model to the view model, which answers through
            // openProfileEvent.
            todaysSpecialsAvatarView.setOnProfileListener(View.OnClickListener {
                todaysSpecialsViewModel.onProfileClick(model)
            })
        }

        // Visibility is set after binding, whatever the model is.
        todaysSpecialsAvatarView.visibility = if (model == null) View.INVISIBLE else View.VISIBLE
    }

    private fun openProfile(todaysSpecialModel: TodaysSpecialModel) {
        // Like and dislike are offered in the detail screen only when this profile has not been
        // rated yet.
        val canLikeDislike = todaysSpecialModel.status == TodaysSpecialModel.STATUS.UNSELECTED

        val profileFragment = ProfileDetailFragment.Builder().apply {
            setMatch(MatchItem(todaysSpecialModel.profile))
            setHideLastActive(true)
            setCanLikeDislike(canLikeDislike)
        }.build()
        val TAG = ProfileDetailFragment.TAG
        // Does nothing if the fragment is detached. The detail fragment is added over
        // content_frame with the back stack, so back pops it.
        activity?.let {
            it.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(anim.slide_in_from_bottom_short, anim.slide_out_to_bottom_short)
                    .add(R.id.content_frame, profileFragment, TAG)
                    .addToBackStack(TAG)
                    .commit()

            // The callback is not recursive, and it reacts to the first fragment view destroyed in
            // this manager. It reloads the specials and then unregisters itself, so it fires only
            // once per opened profile.
            it.supportFragmentManager.registerFragmentLifecycleCallbacks(
                    object : FragmentManager.FragmentLifecycleCallbacks() {
                        override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                            super.onFragmentViewDestroyed(fm, f)
                            todaysSpecialsViewModel.load()
                            it.supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
                        }
                    }, false
            )
        }
    }

    /**
     * Always reports the back press as handled. While the activity is finishing, it skips the
     * dismiss transaction.
     */
    override fun processBackPressed(): Boolean {
        if (ActivityUtils.isFinishing(activity)) {
            return true
        }
        dismiss()
        return true
    }

    /**
     * Removes this fragment without the back stack. Only an exit animation is given (enter is 0).
     * Nothing happens when fragmentManager is null.
     */
    private fun dismiss() {
        fragmentManager?.beginTransaction()
                ?.setCustomAnimations(0, com.solrolor.common.R.anim.anim_slide_out_left)
                ?.remove(this@TodaysSpecialsFragment)
                ?.commit()
    }
}
