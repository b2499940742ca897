/*
 * Defines a one-way state flow. A reducer turns params into a stream of view states, and a
 * ViewModel pushes each state into LiveData. An Activity or Fragment coordinator observes that
 * LiveData and hands non-null states to a ViewBinder, which renders them onto the data binding.
 * User actions go the other way, as interactions run by Interactor Completables through the
 * ViewModel. Coordinators set the binder's view in initUI before observing state, re-render on
 * resume, and clear their disposable() on pause.
 */
package com.solrolor.base.architecture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.solrolor.activity.BaseActivity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class SolrolorArchitecture {

    interface Reducer<P, S> {

        fun reduce(params: P): Observable<S>
    }

    interface ViewModel {

        fun viewState(): MutableLiveData<Any?>
    }

    interface Interactor<I> {

        fun execute(interaction: I): Completable
    }

    interface ViewBinder {

        fun setView(view: Any?)

        fun updateState(viewState: Any?)

        fun refresh()
    }

    /**
     * Supplies the parts that the base Activity and Fragment wire together; the value of view() is
     * passed to the binder's setView.
     */
    interface Coordinator {

        fun view(): Any?

        fun viewModel(): ViewModel

        fun viewBinder(): ViewBinder

        fun disposable(): CompositeDisposable
    }

    class Impl {

        abstract class Activity : BaseActivity(), Coordinator {

            lateinit var binding: ViewDataBinding

            @CallSuper
            override fun onCreate(savedInstanceState: Bundle?) {
                doNotInject()
                super.onCreate(savedInstanceState)

                // Injection runs before the layout is set, so viewBinder() and viewModel() are
                // ready for initUI and initViewModel.
                inject()
                binding = DataBindingUtil.setContentView(this, layoutResId())
                // initUI must come before initViewModel. The binder renders with view!!, so the
                // view has to be set before any state is delivered.
                initUI()
                initViewModel()
            }

            override fun onResume() {
                super.onResume()
                viewBinder().apply {
                    // Re-renders the last state onto the view on returning to the foreground.
                    refresh()
                }
            }

            override fun onPause() {
                disposable().apply {
                    // clear() disposes every tracked subscription but leaves the
                    // CompositeDisposable usable after the next resume.
                    clear()
                }
                super.onPause()
            }

            @CallSuper
            protected open fun initUI() {
                viewBinder().apply {
                    setView(view())
                }
            }

            private fun initViewModel() {
                viewModel().viewState().observe(this) { viewState ->
                    if (viewState != null) {
                        renderViewState(viewState)
                    }
                }
            }

            @CallSuper
            protected open fun renderViewState(viewState: Any) {
                viewBinder().updateState(viewState)
            }

            @LayoutRes
            abstract fun layoutResId(): Int

            @CallSuper
            abstract fun inject()

        }

        abstract class Fragment<Params, View, ViewState, Interaction, VM : SolrolorArchitecture.ViewModel, VB : SolrolorArchitecture.ViewBinder, VDB: ViewDataBinding?> : androidx.fragment.app.Fragment(), Coordinator {

            /**
             * The VDB & Any type keeps the binding non-null even when VDB is nullable.
             */
            lateinit var binding: VDB & Any

            @CallSuper
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)

                inject()
            }

            override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
                // attachToRoot is false, because the fragment framework adds the returned root to
                // the container itself.
                binding = DataBindingUtil.inflate(inflater,layoutResId(),container, false)
                return binding.root
            }

            @CallSuper
            override fun onActivityCreated(savedInstanceState: Bundle?) {
                super.onActivityCreated(savedInstanceState)

                // Same order as the Activity: the view is set on the binder before states are
                // observed.
                initUI()
                initViewModel()
            }

            override fun onResume() {
                super.onResume()
                viewBinder().apply {
                    refresh()
                }
            }

            override fun onPause() {
                disposable().apply {
                    clear()
                }
                super.onPause()
            }

            @CallSuper
            protected open fun initUI() {
                viewBinder().apply {
                    setView(view())
                }
            }

            private fun initViewModel() {
                viewModel().viewState().observe(this) { viewState ->
                    if (viewState != null) {
                        renderViewState(viewState)
                    }
                }
            }

            @CallSuper
            protected open fun renderViewState(viewState: Any) {
                viewBinder().updateState(viewState)
            }

            @LayoutRes
            abstract fun layoutResId(): Int

            @CallSuper
            abstract fun inject()

        }

        abstract class ViewBinder<V, S> : SolrolorArchitecture.ViewBinder {

            private var view: V?= null
            private var currentState: S? = null

            /**
             * Stores the view for later renders and calls bind once with it.
             */
            override fun setView(view: Any?) {
                this.view = view as V
                bind(view)
            }

            override fun updateState(viewState: Any?) {
                // Uses equals, so a state equal to the current one is not rendered again; for
                // example, pushing the same state twice renders it once. setView must have run
                // first.
                if (viewState != currentState) {
                    currentState = viewState as S
                    render(view!!, viewState)
                }
            }

            abstract fun bind(dataBinding: V)
            abstract fun render(dataBinding: V, viewState: S)
            override fun refresh() {
                // Does nothing until both a view and a state exist.
                if (view != null && currentState != null) {
                    render(view!!, currentState as S)
                }
            }

        }

        abstract class ViewModel(private val params: Any?, private val reducer: Reducer<*, *>) : androidx.lifecycle.ViewModel(), SolrolorArchitecture.ViewModel  {

            private val viewState = MutableLiveData<Any?>()
            private val disposables = CompositeDisposable()

            /**
             * Runs after viewState and disposables are initialised, because property initialisers
             * and init blocks execute in declaration order.
             */
            init {
                observeState()
            }

            override fun onCleared() {
                disposables.clear()
                super.onCleared()
            }

            open fun execute(disposable: Disposable) {
                disposables.add(disposable)
            }

            /**
             * JvmName keeps this member extension from clashing on the JVM with
             * execute(Disposable), which has the same signature.
             */
            @JvmName("executeDisposable")
            protected fun Disposable.execute() = execute(this)

            /**
             * Subscribes the interactor's Completable right away and tracks the subscription, so
             * onCleared disposes it.
             */
            fun <I> execute(interaction: I, interactor: Interactor<I>) {

                interactor.execute(interaction)
                    .subscribe()
                    .also { disposable -> execute(disposable) }
            }

            protected fun pushState(state: Any?) {
                // LiveData's value setter must run on the main thread, so reducer states are
                // expected to arrive there.
                viewState.value = state
            }

            /**
             * Subscribes the reducer once per ViewModel with the constructor params. The unchecked
             * cast lets those params be passed whatever the reducer's declared type.
             */
            private fun observeState() {
                (reducer as Reducer<Any?, *>).reduce(params)
                    .doOnNext { viewState -> pushState(viewState) }
                    .subscribe()
                    .also { disposable -> execute(disposable) }
            }
            override fun viewState(): MutableLiveData<Any?> = this.viewState

        }

    }
}
