/*
 * Lets one class stand in for many unrelated callbacks, loader factories, printers and collectors,
 * so each can be created by passing a single collaborator. Every method casts the shared target to
 * the type it needs, so an instance only works for the callbacks that match what its constructor
 * stored; any other call fails with a ClassCastException. The kind code picks the target in the
 * int constructor and also chooses the branch in collect and build. The remaining constructors fix
 * the kind themselves and build or copy their target.
 */
package app.wrapper;

import viewcompat.ViewCallback;
import androidx.core.view.WindowInsetsCompat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.dialer.adapters.ContactAccountListener;
import kotlinx.coroutines.flow.FlowCollector;
import collectors.SuspendCollector;
import app.dialer.dialogs.AccountSelectDialog;
import app.bridge2.AppBridge;
import app.contacts.ContactRepository;
import app.image.FileEncoder;
import app.image.Options;
import support.ContextAwareHelper;
import support.FragmentStore;
import app.flow.SelectionMapCollector;
import app.databinding.CallWorker;
import providers.SwitchingProvider;

import com.zentarel.phonecontacts.call.dialer.modelClass.ContactAccount;
import com.google.android.gms.internal.ads.A3_2;
import com.google.android.gms.internal.ads.Gj;
import com.google.android.gms.internal.ads.Id;
import com.google.android.gms.internal.ads.YE;
import com.google.android.gms.internal.ads.Zz;
import com.google.android.gms.internal.ads.bz;
import com.google.android.gms.internal.ads.fw;
import com.google.android.gms.internal.ads.mo;
import com.google.android.gms.internal.ads.z3_2;
import com.google.android.gms.internal.measurement.K1_2;
import placeholder.material.AppBarLayout;
import placeholder.material.BottomAppBar;
import placeholder.material.ExtendedFloatingActionButton;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.navigation.NavigationView;
import placeholder.material.BaseTransientBottomBar;

import fragments.BaseFragment;
import fragments.FragmentHost;
import fragments.FragmentManager;
import fragments.IntentSenderRequest;

import activityresult.ActivityResult;
import activityresult.PermissionCallback;

import printing.PaddingProvider;
import printing.PrintableException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.HashMap;

import androidx.appcompat.view.menu.MenuBuilder;

import events.Event;
import events.EventHandler;
import requests.EventRequest;
import util.StringUtil;
import nodes.CDataNode;
import nodes.Element;
import nodes.Node;
import nodes.TextNode;
import traversal.EventSource;
import actions.ActionListener;
import loaders.LoaderFactoryProvider;
import loaders.LoaderRegistrar;
import loaders.ModelLoader;
import loaders.ModelLoaderFactory;
import loaders.Registry;
import loaders.AssetLoader;
import loaders.ContentLoader;
import loaders.TimedLoader;
import fetchers.ResourceFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.k_2;
import com.bumptech.glide.load.data.n_2;
import modules.ContactFactory;
import modules.ContactModule;
import v4.Provider;
import v4.Providers;
import factories.Factory;
import services.Config;
import services.Service;
import services.Services;
import handlers.Handler;
import binding.ActivityBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import launch.ContextCompat;

public final class MultiWrapper implements SuspendCollector, ViewCallback, ViewUtils.OnApplyWindowInsetsListener, ExtendedFloatingActionButton.Size,
        MenuBuilder.Callback, z3_2, PermissionCallback, ContactAccountListener, PaddingProvider, bz, EventSource, ActionListener,
        LoaderRegistrar, LoaderFactoryProvider, FileEncoder, ModelLoaderFactory {
    // Selects which of the shared behaviours this instance provides.
    public final int kind;
    /**
     * The one collaborator every method casts and delegates to; its type depends on the
     * constructor and kind used, and it is null for kind 27.
     */
    public Object target;

    public MultiWrapper(int kind) {
        this.kind = kind;
        // For example, new MultiWrapper(26) stores a MultiWrapper(22), and that inner instance
        // holds a TimedLoader(0, 500L) because 22 takes the default branch.
        switch (kind) {
            case 26:
                this.target = new MultiWrapper(22);
                break;
            case 27:
                this.target = null;
                break;
            default:
                this.target = new TimedLoader(0, 500L);
                break;
        }
    }

    public void dismissSnackbar(View view) {
        // Only a view that is still attached is set to GONE (8); the dismiss is dispatched to the
        // bar either way.
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((BaseTransientBottomBar) this.target).dispatchDismiss(0);
    }

    public void setEventHandler(EventHandler eventHandler) {
        ((Event) this.target).getClass();
    }

    @Override
    public void appendNode(Node node, int depth) {
        // Collects plain text into the builder target: text nodes are added as they arrive, and
        // elements only add a separating space.
        boolean isText = node instanceof TextNode;
        StringBuilder builder = (StringBuilder) this.target;
        if (isText) {
            TextNode textNode = (TextNode) node;
            String text = textNode.text();
            // Text inside a whitespace-preserving parent, or CDATA, is copied exactly; other text
            // is normalised, and the normaliser is told whether the builder already ends in
            // whitespace.
            if (!Element.preserveWhitespace(textNode.parentNode) && !(textNode instanceof CDataNode)) {
                StringUtil.appendNormalised(text, builder, TextNode.lastCharIsWhitespace(builder));
            } else {
                builder.append(text);
            }
        } else if (node instanceof Element) {
            Element element = (Element) node;
            // A space is added before a block element or a br only if text came before it and does
            // not already end in whitespace, so "Hello" becomes "Hello " and an empty builder
            // stays empty.
            if (builder.length() > 0 && (element.tag.isBlock || element.isTag("br")) && !TextNode.lastCharIsWhitespace(builder)) {
                builder.append(' ');
            }
        }
    }

    @Override
    public DataFetcher buildFetcher(Uri uri) {
        // Ignores the kind and always builds the fetcher from the content resolver held as target.
        return new n_2(1, uri, (ContentResolver) this.target);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Leaves all inset handling to the app bar held as target.
        return ((AppBarLayout) this.target).onWindowInsetChanged(windowInsetsCompat);
    }

    @Override
    public void d(Object object) {
        YE sink = (Gj) this.target;
        EventRequest request = (EventRequest) object;
        // Holding the sink's monitor lets calls from several threads enter H one at a time.
        synchronized (sink) {
            sink.H(new fw(request, 17));
        }
    }

    @Override
    public int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.target).extendedPaddingEnd;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        BottomAppBar bar = (BottomAppBar) this.target;
        // The bottom inset is stored without tracking a change, so a new bottom inset alone does
        // not trigger the relayout below.
        if (bar.paddingBottomSystemWindowInsets) {
            bar.bottomInset = windowInsetsCompat.getSystemWindowInsetBottom();
        }
        boolean leftChanged;
        if (bar.paddingLeftSystemWindowInsets) {
            // The change is measured before the field is overwritten; for example, a stored left
            // inset of 0 and a new one of 24 sets leftChanged.
            leftChanged = bar.leftInset != windowInsetsCompat.getSystemWindowInsetLeft();
            bar.leftInset = windowInsetsCompat.getSystemWindowInsetLeft();
        } else {
            leftChanged = false;
        }
        boolean rightChanged = false;
        if (bar.paddingRightSystemWindowInsets) {
            rightChanged = bar.rightInset != windowInsetsCompat.getSystemWindowInsetRight();
            bar.rightInset = windowInsetsCompat.getSystemWindowInsetRight();
        }
        // Only a change in the horizontal insets cancels running animations and repositions the
        // cutout, FAB and action menu.
        if (leftChanged || rightChanged) {
            bar.cancelAnimations();
            bar.setCutoutStateAndTranslateFab();
            bar.setActionMenuViewPosition();
        }
        // The insets are returned unchanged, so they are not consumed here.
        return windowInsetsCompat;
    }

    @Override
    public void handleIntentSenderResult(Object object) {
        ActivityResult result = (ActivityResult) object;
        FragmentManager manager = (FragmentManager) this.target;
        // Takes the oldest pending launch, so results are matched to requests in the order they
        // were launched.
        IntentSenderRequest request = (IntentSenderRequest) manager.launchedFragments.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
        } else {
            FragmentStore store = manager.store;
            String who = request.who;
            BaseFragment fragment = store.findActiveFragment(who);
            // A fragment that is no longer active gets no result; the request is dropped after the
            // warning.
            if (fragment == null) {
                Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            } else {
                int resultCode = result.resultCode;
                fragment.onActivityResult(request.requestCode, resultCode, result.data);
            }
        }
    }

    @Override
    public int getHeight() {
        return ((ExtendedFloatingActionButton) this.target).getMeasuredHeight();
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // Both dimensions are WRAP_CONTENT (-2).
        return new ViewGroup.LayoutParams(-2, -2);
    }

    @Override
    public int getWidth() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.target;
        // Removes the collapsed padding from both sides and adds the extended paddings back; for
        // example, a width of 200 with padding 16 gives 168, then 20 + 168 + 24 = 212.
        int n = extendedFloatingActionButton.getMeasuredWidth() - extendedFloatingActionButton.getCollapsedPadding() * 2;
        return extendedFloatingActionButton.extendedPaddingStart + n + extendedFloatingActionButton.extendedPaddingEnd;
    }

    @Override
    public int getPaddingStart() {
        return ((ExtendedFloatingActionButton) this.target).extendedPaddingStart;
    }

    @Override
    public Object loadResources() {
        ActivityBinding binding = (ActivityBinding) this.target;
        Factory provider1 = (Factory) binding.provider1;
        Service service = (Service) binding.service;
        Config config = (Config) binding.config;
        Factory provider2 = (Factory) binding.provider2;
        Factory provider3 = (Factory) binding.provider3;
        Factory provider4 = (Factory) binding.provider4;
        Handler handler = (Handler) binding.handler;
        // The Services argument order differs from the order the fields are read: the four
        // factories come first, then service, config and handler.
        return new Services(provider1, provider2, provider3, provider4, service, config, handler);
    }

    @Override
    public void printErrorTo(Throwable throwable) {
        boolean printable = throwable instanceof PrintableException;
        PrintWriter writer = (PrintWriter) this.target;
        // Exceptions that know how to print themselves write their own form; all others write a
        // standard stack trace to the same writer.
        if (printable) {
            ((PrintableException) throwable).printTo(writer);
        } else {
            throwable.printStackTrace(writer);
        }
    }

    @Override
    public void l(Throwable throwable) {
        YE sink = (Gj) this.target;
        // Only the message travels on, not the throwable, so a throwable without a message passes
        // null into Zz.
        String message = throwable.getMessage();
        synchronized (sink) {
            sink.H(new Zz(message, 4));
        }
    }

    @Override
    public void onAccountSelected(ContactAccount contactAccount) {
        // A null account is rejected before the listener or the dialog is touched.
        Intrinsics.checkNotNullParameter(contactAccount, "account");
        AccountSelectDialog dialog = (AccountSelectDialog) this.target;
        // The listener runs before the dialog is dismissed, so it still sees the dialog open.
        dialog.listener.invoke(contactAccount);
        dialog.dismiss();
    }

    @Override
    public DataFetcher buildAssetFetcher(AssetManager assetManager, String path) {
        // Does not use the target; the asset manager and path come from the caller.
        return new k_2(assetManager, path, 1);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        ((NavigationView) this.target).getClass();
        // Returning false leaves the selected item unhandled by this callback.
        return false;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menuBuilder) {
    }

    @Override
    public void printNewLine() {
        ((PrintWriter) this.target).println();
    }

    @Override
    public boolean encode(Object data, File file, Options options) {
        InputStream inputStream = (InputStream) data;
        mo pool = (mo) this.target;
        // Borrows a 64 KiB buffer from the pool held as target; the finally block must give it
        // back on every path.
        byte[] buffer = (byte[]) pool.c(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            int read;
            // Copies chunk by chunk until read returns -1, so an empty stream produces an empty
            // file and still succeeds.
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            // Success is set only after the whole stream is copied and the output is closed
            // without error.
            success = true;
        } catch (IOException iOException) {
            // A failed copy is logged only when DEBUG (3) logging is enabled, and the method
            // returns false.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", iOException);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            // Returning the buffer here keeps the pool balanced whether the copy succeeded or
            // failed.
            pool.g(buffer);
        }
        return success;
    }

    @Override
    public void appendSpaceIfNeeded(Node node, int depth) {
        if (node instanceof Element) {
            Element element = (Element) node;
            Node next = node.nextSibling();
            // After a block element, a following text node or non-block element needs a separator,
            // so "<p>a</p>b" yields "a b" rather than "ab".
            if (element.tag.isBlock && (next instanceof TextNode || next instanceof Element && !((Element) next).tag.formatAsBlock)) {
                StringBuilder builder = (StringBuilder) this.target;
                // No space is added if whitespace already ends the text, which keeps spaces from
                // doubling.
                if (!TextNode.lastCharIsWhitespace(builder)) {
                    builder.append(' ');
                }
            }
        }
    }

    @Override
    public void printLine(String string2) {
        ((PrintWriter) this.target).println(string2);
    }

    @Override
    public void printText(String string2) {
        ((PrintWriter) this.target).print(string2);
    }

    @Override
    public void w(A3_2 event) {
        ((Id) this.target).c(event);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                // Kind 0 treats the target as a three-argument function and runs it inside a scope
                // built from the caller's continuation and its context.
                CollectCoroutine coroutine = new CollectCoroutine((Function3) this.target, collector, null);
                ScopeContext scope = new ScopeContext(continuation, continuation.getContext());
                Object result = ContextCompat.execute(scope, scope, coroutine);
                // The suspension marker is passed back unchanged so the caller suspends; any other
                // result is turned into Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                // Every other kind wraps the downstream collector and delegates collection to the
                // target flow, mapping the result the same way as kind 0.
                SelectionMapCollector mapped = new SelectionMapCollector(collector, 4);
                Object result = ((SuspendCollector) this.target).collect(mapped, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }

    @Override
    public ModelLoader build(Registry registry) {
        switch (this.kind) {
            case 21: {
                AssetManager assetManager = (AssetManager) this.target;
                // Passes this instance along with the asset manager held as target.
                return new AssetLoader(0, assetManager, this);
            }
            case 23: {
                // Kind 23 looks up the Uri to ParcelFileDescriptor loader from the registry when
                // build is called, then pairs it with the target resources.
                ModelLoader loader = registry.getLoader(Uri.class, ParcelFileDescriptor.class);
                Resources resources = (Resources) this.target;
                return new AssetLoader(resources, loader);
            }
            case 25:
                return new ContentLoader(this);
            default:
                // The default branch needs a MultiWrapper target, which the kind 26 constructor
                // provides.
                return new ResourceFetcher((MultiWrapper) this.target);
        }
    }

    public void release() {
        ((FragmentHost) this.target).fragmentManager.release();
    }

    public MultiWrapper(ContactRepository contactRepository) {
        this.kind = 20;
        ContactModule contactModule = new ContactModule(contactRepository);
        // Providers are built in dependency order: later ones take earlier ones as arguments, so
        // this order cannot be changed.
        Provider provider = Providers.memoize(new ContactFactory(contactModule, 1));
        Provider provider2 = Providers.memoize(new K1_2(15, contactModule, provider));
        Provider provider3 = Providers.memoize(new ContactFactory(contactModule, 0));
        Provider provider4 = Providers.memoize(new CallWorker(provider2, provider3, contactModule, 17));
        // The target is a wrapped SwitchingProvider over the call worker, so the contact graph is
        // reached only through it.
        this.target = Providers.memoize(new SwitchingProvider(provider4, 22));
    }

    public MultiWrapper(Context context) {
        this.kind = 19;
        this.target = new ContextAwareHelper(context);
    }

    /**
     * Stores the given target as it is; none of the int constructor's kind-based defaults apply.
     */
    public MultiWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public MultiWrapper(AppBridge appBridge) {
        this.kind = 2;
        // Copies the bridge's map and wraps the copy, so later changes to the bridge do not show
        // here, and writes through this map throw UnsupportedOperationException.
        this.target = Collections.unmodifiableMap(new HashMap<>((HashMap) appBridge.target));
    }
}
