/*
 * Shows contacts in a RecyclerView backed by an activity-scoped ContactViewModel, with a progress
 * bar and an empty-state text. onCreateView inflates the layout and stores the three views in a
 * CallWorker binding, which onViewCreated and onResume both read, so it must run first.
 * onViewCreated attaches the adapter and observes contactsLiveData. When the app is the default
 * dialer, onResume reloads contacts through an RxJava chain that reads the repository on the IO
 * scheduler and delivers to a DataConsumer on the main thread. Otherwise it hides the progress bar
 * and shows the empty text.
 */
package app.dialer.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contacts.ContactRepository;
import app.contacts2.CallUtils;
import app.data.WorkCallable;
import app.databinding.CallWorker;
import app.dialer.DataConsumer;
import app.dialer.TypedDelegate;
import app.dialer.adapters.AfterCallRecentAdapter;
import androidx.viewbinding.ViewBindings;

import app.callbacks.RecentCallClickAction;

import io.reactivex.rxjava3.exceptions.Exceptions;
import com.zentarel.phonecontacts.call.dialer.R;
import com.zentarel.phonecontacts.call.dialer.viewModel.ContactViewModel;
import com.google.android.gms.ads.internal.overlay.n_2;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class ContactListFragment extends HiltFragmentBaseA {
    /**
     * Set in onCreateView. The casts elsewhere show that data1 is the list, data2 the empty-state
     * text and data3 the progress bar.
     */
    public CallWorker binding;
    public AfterCallRecentAdapter adapter;
    public ContactViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(2131558497, container, false);
        // i always holds the id being looked up, so a failed lookup reports the first view that is
        // missing.
        int i = R.id.contact_progress;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.contact_progress);
        if (progressBar != null) {
            i = R.id.contacts_rv;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.contacts_rv);
            if (recyclerView != null) {
                i = R.id.txt_empty_contacts;
                TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.txt_empty_contacts);
                if (textView != null) {
                    RelativeLayout relativeLayout = (RelativeLayout) root;
                    binding = new CallWorker(relativeLayout, progressBar, recyclerView, textView, 2);
                    return relativeLayout;
                }
            }
        }
        // Reached only when one of the three child views is absent; the message carries that id's
        // resource name.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to the activity, so this fragment gets the same ContactViewModel instance as any
        // other fragment of that activity that requests it this way.
        viewModel = new ViewModelProvider(requireActivity()).get(ContactViewModel.class);
        adapter = new AfterCallRecentAdapter(requireContext(), new n_2(this), new RecentCallClickAction(this, 1));
        RecyclerView recyclerView = (RecyclerView) binding.data1;
        // throws when the fragment is no longer attached
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        ((RecyclerView) binding.data1).setAdapter(adapter);

        // Using the view lifecycle owner stops updates once the fragment's view is destroyed, so
        // the delegate is not fed after the binding's views are gone.
        viewModel.contactsLiveData.observe(getViewLifecycleOwner(), new TypedDelegate(this, 4));
    }

    @Override
    public final void onResume() {
        // marks the lifecycle callback as handled
        super.onResume();
        // Contacts are reloaded only when the app is the default dialer; otherwise the list is
        // left as it is and the empty text is shown instead.
        if (CallUtils.isDefaultDialer(requireContext())) {
            ContactViewModel model = viewModel;
            ContactRepository repository = model.contacts;
            repository.getClass();
            // The repository read happens inside this callable when the chain is subscribed, so it
            // runs on the IO thread chosen below rather than on the main thread.
            WorkCallable callable = new WorkCallable(repository, 2);
            Observable fromCallable = Observable.fromCallable(callable);
            Scheduler ioScheduler = Schedulers.io();
            Objects.requireNonNull(ioScheduler, "scheduler is null");
            Observable subscribeOn = fromCallable.subscribeOn(ioScheduler);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Scheduler computationScheduler = Schedulers.computation();
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(computationScheduler, "scheduler is null");
            // Even a zero-millisecond delay schedules each emission on the computation scheduler
            // before observeOn hands it to the main thread.
            Observable delayed = subscribeOn.delay(0L, unit, computationScheduler);
            Observable source = delayed;
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            if (mainScheduler == null) {
                throw new NullPointerException("scheduler == null");
            }
            // This bounds how many items observeOn queues before the main thread drains them; the
            // check keeps a non-positive size from reaching the operator.
            int bufferSize = Flowable.bufferSize();
            if (bufferSize <= 0) {
                throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
            }
            DataConsumer consumer = new DataConsumer(model, 18);
            // ON_ERROR_MISSING sends any error from the chain to RxJavaPlugins as an
            // OnErrorNotImplementedException, because no error handler is given here.
            LambdaObserver observer = new LambdaObserver(consumer, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            try {
                // A trampoline scheduler runs work on the current thread anyway, so observeOn is
                // skipped for it.
                if (mainScheduler instanceof TrampolineScheduler) {
                    source.subscribe(observer);
                } else {
                    source.observeOn(mainScheduler, false, bufferSize).subscribe(observer);
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
                NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                wrapped.initCause(e);
                throw wrapped;
            }
            // Adding the observer to the view model's CompositeDisposable lets the view model
            // dispose of it. Each onResume under the default-dialer check adds one more
            // subscription.
            CompositeDisposable disposables = model.resources;
            Intrinsics.checkNotNull(disposables, "compositeDisposable");
            disposables.add(observer);
        } else {
            ((ProgressBar) binding.data3).setVisibility(View.GONE);
            ((TextView) binding.data2).setVisibility(View.VISIBLE);
        }
    }
}
