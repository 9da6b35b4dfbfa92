/*
 * Runs one of several unrelated deferred computations behind a single no-argument function. invoke
 * switches on the kind fixed at construction and casts source to the one type that branch expects,
 * so a mismatched pair fails with ClassCastException before any work is done. Most branches
 * inflate a layout from an activity, dialog or fragment and look up each required child by id in a
 * fixed order. They then either wrap the views they found in a binding object or throw
 * NullPointerException naming the first id that was absent. Other branches pack numbers into a
 * BigInteger, claim a file path in a shared static set, build a language list, refresh select-all
 * controls, fill in speed-dial slots or build a SQLite open helper. Some of these branches change
 * shared state, so every invoke repeats their side effects.
 */
package app.binding;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import J0.g_2;

import K0.B_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;

import U.I_2;

import app.wrapper.MultiWrapper;

import com.zentarel.phonecontacts.call.dialer.activities.CallFeatureActivity;
import com.zentarel.phonecontacts.call.dialer.activities.CallScreenActivity;
import com.zentarel.phonecontacts.call.dialer.activities.ContactImportActivity;
import com.zentarel.phonecontacts.call.dialer.activities.DialerActivity;
import com.zentarel.phonecontacts.call.dialer.activities.ExportContactSelectorActivity;
import com.zentarel.phonecontacts.call.dialer.activities.ImportContactSelectorActivity;
import com.zentarel.phonecontacts.call.dialer.activities.LanguageActivity;
import com.zentarel.phonecontacts.call.dialer.activities.NewMainActivity;
import com.zentarel.phonecontacts.call.dialer.activities.SettingsActivity;
import com.zentarel.phonecontacts.call.dialer.activities.UnnamedContactActivity;
import com.zentarel.phonecontacts.call.dialer.dialogs.BottomSheetDialer$getSpeedDialList$speedDialType$1;
import com.zentarel.phonecontacts.call.dialer.modelClass.LanguageModel;
import com.zentarel.phonecontacts.call.dialer.modelClass.SpeedDial;
import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ContactDetails;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.reflect.TypeToken;

import app.ads.init.ActivityMergeContactNumberBinding;
import app.databinding.CallScreenBinding2;
import app.databinding.FavoriteBinding;
import app.databinding.ListScreenBinding;
import app.databinding.MainBinding;
import app.databinding.RatingDialogBinding;
import app.databinding.SearchScreenBinding;
import app.databinding.SettingsBinding;
import app.databinding.ThumbnailPairBinding;

import app.dialer.dialogs.DialpadDialog;
import app.dialer.dialogs.StarRatingDialog;

import app.dialer.ui.FavoriteFragment;

import app.contacts2.CallUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.io.File;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Extends the Kotlin Lambda base and implements Function0, so an instance can be passed anywhere a
 * no-argument supplier is expected. The pair of kind and source is the whole state and never
 * changes after construction. Most branches build a new object on each call, for example a freshly
 * inflated view tree. Kind 2 instead hands back source itself.
 */
public final class BindingFactory extends Lambda implements Function0 {
    /**
     * Chooses the branch in invoke. Values 0 to 16 have their own cases; any other value, negative
     * ones included, reaches the default branch, which builds a SQLite open helper.
     */
    public final int kind;
    /**
     * Held as Object because each branch needs a different type. The branch chosen by kind casts
     * it to that type, so the caller must pair each kind with the matching source type.
     */
    public final Object source;

    /**
     * Takes source first and kind second. Both are stored as they are, with no checks.
     */
    public BindingFactory(Object source, int kind) {
        // The Lambda base records the function's arity; zero matches the no-argument Function0
        // contract implemented here.
        super(0);
        this.kind = kind;
        this.source = source;
    }

    /**
     * Returns the result of the branch selected by kind. View-binding branches either return a
     * complete binding or throw NullPointerException; none returns a binding with a missing
     * required view. Kind 12 returns Unit after changing view state. The remaining kinds return a
     * computed value or a new helper.
     */
    @Override
    public final Object invoke() {
        // These preset ids are the fallback values reported when a lookup fails. Several binding
        // branches only overwrite one of them when the failing id differs from the preset. If the
        // lookup for an id that already equals the preset fails, the untouched value already names
        // the right view in the error message.
        int id = 2131362598;
        int id1 = 2131362211;
        int id2 = 2131362095;
        int id3 = 2131361866;
        int id4 = 2131362783;
        int id5 = 2131362161;
        // Used only by kind 12. It starts as true, so a contact list with no entries leaves the
        // select-all box checked.
        boolean allSelected = true;
        switch (kind) {
            case 0:
                {
                    // packs the three parts into one number, 32 bits apart
                    g_2 key = (g_2) source;
                    // Trace with parts 1, 2 and 3: 1 shifted left 32 gives 2^32, OR 2 gives 2^32 +
                    // 2, and shifting left 32 again gives 2^64 + 2·2^33. OR 3 then yields 2^64 +
                    // 2^33 + 3. The parts occupy separate 32-bit fields only while each is
                    // non-negative and below 2^32. Otherwise the OR lets their bits overlap.
                    return BigInteger.valueOf(key.E).shiftLeft(32).or(BigInteger.valueOf(key.F)).shiftLeft(32)
                            .or(BigInteger.valueOf(key.G));
                }
            case 1:
                {
                    // The File comes from invoking the supplier held in the source's field a. It
                    // is resolved before the lock is taken, so only the check and the insert below
                    // are serialized.
                    File file = (File) ((I_2) source).a.invoke();
                    String absolutePath = file.getAbsolutePath();
                    // only one store may be active per file
                    synchronized (I_2.k) {
                        // The static set I_2.j records the absolute paths that have already been
                        // claimed. Here it is read and written only while holding I_2.k, so two
                        // threads cannot both see a path as free and both claim it.
                        Set j = I_2.j;
                        // The double negation reduces to a plain contains test. Once a path is in
                        // the set, any later invoke of this branch for the same file throws,
                        // whichever instance makes the call. Nothing in this branch ever removes a
                        // path.
                        if (!!j.contains(absolutePath)) {
                            String s = ("There are multiple DataStores active for the same file: " + file
                                    + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).")
                                    .toString();
                            throw new IllegalStateException(s);
                        }
                        // Kotlin's runtime null check guards the value before it goes into the
                        // set. A null here would throw NullPointerException carrying the name
                        // "it".
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "it");
                        // The path is added only after the duplicate test has passed, inside the
                        // same lock, so the first caller for a file wins. The file itself is
                        // returned after the lock is released.
                        j.add(absolutePath);
                    }
                    return file;
                }
            case 2:
                // Identity branch: returns the stored object unchanged, so the caller gets the
                // same reference on every call.
                return source;
            case 3:
                {
                    // Inflates with no parent and attachToRoot false, so the root comes back
                    // detached for the caller to place. Each call creates a new view tree.
                    View view = ((CallFeatureActivity) source).getLayoutInflater().inflate(2131558431, null, false);
                    // If this first lookup fails, the else branch below records its id for the
                    // error message.
                    ImageView view1 = (ImageView) ViewBindings.findChildViewById(view, 2131361895);
                    if (view1 != null) {
                        // On failure nothing is reassigned, and id5 still holds its preset, which
                        // is exactly this lookup's id.
                        ImageView view2 = (ImageView) ViewBindings.findChildViewById(view, 2131362161);
                        if (view2 != null) {
                            // id5 is set before the lookup so that a missing LinearLayout is
                            // reported under its own id. The layout is only checked for presence;
                            // the binding does not keep it.
                            id5 = 2131362290;
                            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362290) != null) {
                                ConstraintLayout layout = (ConstraintLayout) view;
                                // The inflated root is cast to ConstraintLayout and wrapped
                                // together with the two images. A root of any other type would
                                // throw ClassCastException here instead of the usual missing-view
                                // error.
                                return new ThumbnailPairBinding(layout, view1, view2);
                            }
                        }
                    } else {
                        id5 = 2131361895;
                    }
                    // getResourceName turns the recorded id into its resource name for the
                    // message. For example, if the second image is absent, id5 still holds its
                    // preset and that name is reported. An id unknown to the resources would make
                    // this lookup throw Resources.NotFoundException instead.
                    String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id5));
                    throw new NullPointerException(s);
                }
            case 4:
                // Loads an animation resource with the call-screen activity as Context. Each call
                // returns a new Animation object; a missing resource throws
                // Resources.NotFoundException.
                return AnimationUtils.loadAnimation((CallScreenActivity) source, 2130772016);
            case 5:
                {
                    // Inflates the list-screen layout detached from any parent, then checks twenty
                    // children in a fixed order before building ListScreenBinding.
                    View view = ((ContactImportActivity) source).getLayoutInflater().inflate(2131558434, null, false);
                    // id6 always holds the id of the lookup about to run. Each failure path copies
                    // it into id4, which feeds the error message at the end.
                    int id6 = 2131361825;
                    View view1 = ViewBindings.findChildViewById(view, 2131361825);
                    l1: {
                        if (view1 != null) {
                            id6 = 2131361918;
                            // The Barrier is required but not kept. If it is absent the build
                            // fails, yet the binding never receives it.
                            if ((Barrier) ViewBindings.findChildViewById(view, 2131361918) != null) {
                                id6 = 2131362037;
                                View view2 = ViewBindings.findChildViewById(view, 2131362037);
                                if (view2 != null) {
                                    id6 = 2131362053;
                                    View view3 = ViewBindings.findChildViewById(view, 2131362053);
                                    if (view3 != null) {
                                        id6 = 2131362114;
                                        Group group = (Group) ViewBindings.findChildViewById(view, 2131362114);
                                        if (group != null) {
                                            ImageView view4 = (ImageView) ViewBindings.findChildViewById(view, 2131362161);
                                            // This failure sets id4 directly, because the failing
                                            // id equals the value id6 would otherwise be
                                            // overwritten with.
                                            if (view4 == null) {
                                                id4 = 2131362161;
                                            } else {
                                                id6 = 2131362187;
                                                if ((ImageView) ViewBindings.findChildViewById(view, 2131362187) != null) {
                                                    id6 = 2131362223;
                                                    if ((TextView) ViewBindings.findChildViewById(view, 2131362223) != null) {
                                                        id6 = 2131362224;
                                                        if ((ImageView) ViewBindings.findChildViewById(view, 2131362224) != null) {
                                                            id6 = 2131362566;
                                                            RecyclerView view5 = (RecyclerView) ViewBindings.findChildViewById(
                                                                    view, 2131362566);
                                                            if (view5 != null) {
                                                                id6 = 2131362614;
                                                                View view6 = ViewBindings.findChildViewById(view, 2131362614);
                                                                if (view6 != null) {
                                                                    id6 = 2131362664;
                                                                    Group group1 = (Group) ViewBindings.findChildViewById(view, 2131362664);
                                                                    if (group1 != null) {
                                                                        id6 = 2131362665;
                                                                        Group group2 = (Group) ViewBindings.findChildViewById(
                                                                                view, 2131362665);
                                                                        if (group2 != null) {
                                                                            // On failure, execution leaves this block and id4 is
                                                                            // set below to this TextView's id before breaking
                                                                            // out.
                                                                            if ((TextView) ViewBindings.findChildViewById(view, 2131362747)
                                                                                    != null) {
                                                                                // On failure, id4 still holds its preset, which is
                                                                                // this lookup's id, so the break after this block
                                                                                // reports it correctly.
                                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131362783)
                                                                                        != null) {
                                                                                    // From this point id4 is set before each lookup
                                                                                    // rather than through id6. Any failure jumps
                                                                                    // straight to the break with the failing id already
                                                                                    // recorded.
                                                                                    id4 = 2131362784;
                                                                                    if ((TextView) ViewBindings.findChildViewById(view, 2131362784)
                                                                                            != null) {
                                                                                        id4 = 2131362816;
                                                                                        if ((TextView) ViewBindings.findChildViewById(view, 2131362816)
                                                                                                != null) {
                                                                                            id4 = 2131362827;
                                                                                            if ((TextView) ViewBindings.findChildViewById(view, 2131362827)
                                                                                                    != null) {
                                                                                                id4 = 2131362828;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131362828)
                                                                                                        != null) {
                                                                                                id4 = 2131362829;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131362829)
                                                                                                        != null) {
                                                                                                id4 = 2131362830;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131362830)
                                                                                                        != null) {
                                                                                                id4 = 2131362837;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131362837)
                                                                                                        != null) {
                                                                                                ConstraintLayout layout = (ConstraintLayout) view;
                                                                                                // Only ten views go into the binding. The Barrier,
                                                                                                // two images and all of the TextViews are validated
                                                                                                // but not stored, so code using the binding cannot
                                                                                                // reach them through it.
                                                                                                return new ListScreenBinding(layout, view1, view2, view3,
                                                                                                        group, view4, view5, view6, group1,
                                                                                                        group2);
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                                // Reached when any of the later TextView checks
                                                                                // fails. Leaving the labelled block skips every id4
                                                                                // = id6 copy below and goes straight to building the
                                                                                // error message.
                                                                                break l1;
                                                                            }
                                                                            id4 = 2131362747;
                                                                            break l1;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Covers failures between the image check and the
                                                // second Group check. Copying id6 reports the id of
                                                // whichever lookup returned null.
                                                id4 = id6;
                                            }
                                        } else {
                                            id4 = id6;
                                        }
                                    } else {
                                        id4 = id6;
                                    }
                                } else {
                                    id4 = id6;
                                }
                            } else {
                                id4 = id6;
                            }
                        } else {
                            id4 = id6;
                        }
                    }
                    // Every failure path in this branch ends here, so exactly one id is named even
                    // if several views are missing: the first one in lookup order.
                    String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id4));
                    throw new NullPointerException(s);
                }
            case 6:
                {
                    // Builds SearchScreenBinding from the dialer activity's layout. Several
                    // failure paths report through the preset ids declared at the top of invoke
                    // rather than reassigning them.
                    View view = ((DialerActivity) source).getLayoutInflater().inflate(2131558435, null, false);
                    // The Barrier is only required, not kept. Its absence is reported through the
                    // literal id assigned in the final else.
                    if ((Barrier) ViewBindings.findChildViewById(view, 2131361865) != null) {
                        // If the Flow is missing, id3 still holds its preset, this Flow's id, and
                        // that value is copied into id.
                        Flow flow = (Flow) ViewBindings.findChildViewById(view, 2131361866);
                        if (flow != null) {
                            // id3 is reused as the current id here, so the later failure copy into
                            // id reports this image.
                            id3 = 2131361980;
                            ImageView view1 = (ImageView) ViewBindings.findChildViewById(view, 2131361980);
                            if (view1 != null) {
                                // If the button is missing, id2's preset already equals its id,
                                // and that value is reported.
                                FloatingActionButton button = (FloatingActionButton) ViewBindings.findChildViewById(view, 2131362095);
                                if (button != null) {
                                    ImageView view2 = (ImageView) ViewBindings.findChildViewById(view, 2131362161);
                                    // A missing image overwrites id directly, because id's preset
                                    // belongs to a lookup made later.
                                    if (view2 == null) {
                                        id = 2131362161;
                                    } else {
                                        // id2 is reassigned here so that a failure of the next
                                        // image is reported under its own id.
                                        id2 = 2131362210;
                                        ImageView view3 = (ImageView) ViewBindings.findChildViewById(view, 2131362210);
                                        if (view3 != null) {
                                            // On failure, id1 still holds its preset, which equals
                                            // this lookup's id, and that value is copied into id.
                                            if ((ImageView) ViewBindings.findChildViewById(view, 2131362211) != null) {
                                                // id1 now tracks the LinearLayout and then the
                                                // RecyclerView, and the else branches copy it into
                                                // id.
                                                id1 = 2131362270;
                                                LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362270);
                                                if (layout != null) {
                                                    id1 = 2131362574;
                                                    RecyclerView view4 = (RecyclerView) ViewBindings.findChildViewById(view, 2131362574);
                                                    if (view4 != null) {
                                                        // If the EditText is missing, id is left at its
                                                        // preset, which is this lookup's id, and execution
                                                        // falls through to the error.
                                                        EditText text = (EditText) ViewBindings.findChildViewById(view, 2131362598);
                                                        if (text != null) {
                                                            // From here id is assigned before each lookup, so a
                                                            // null result just falls out of the nested ifs with
                                                            // the right id set.
                                                            id = 2131362599;
                                                            Flow flow1 = (Flow) ViewBindings.findChildViewById(view, 2131362599);
                                                            if (flow1 != null) {
                                                                id = 2131362766;
                                                                TextView view5 = (TextView) ViewBindings.findChildViewById(view, 2131362766);
                                                                if (view5 != null) {
                                                                    id = 2131362776;
                                                                    TextView view6 = (TextView) ViewBindings.findChildViewById(
                                                                            view, 2131362776);
                                                                    if (view6 != null) {
                                                                        id = 2131362781;
                                                                        if ((TextView) ViewBindings.findChildViewById(view, 2131362781)
                                                                                != null) {
                                                                            id = 2131362819;
                                                                            TextView view7 = (TextView) ViewBindings.findChildViewById(
                                                                                    view, 2131362819);
                                                                            if (view7 != null) {
                                                                                ConstraintLayout layout1 = (ConstraintLayout) view;
                                                                                // The TextView at 2131362781 is checked but not
                                                                                // passed in. The binding receives the root, two
                                                                                // Flows, three images, the button, the LinearLayout,
                                                                                // the RecyclerView, the EditText and three
                                                                                // TextViews.
                                                                                return new app.databinding.SearchScreenBinding(layout1, flow, view1, button,
                                                                                        view2, view3, layout, view4, text,
                                                                                        flow1, view5, view6, view7);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        id = id1;
                                                    }
                                                } else {
                                                    id = id1;
                                                }
                                            } else {
                                                id = id1;
                                            }
                                        } else {
                                            id = id2;
                                        }
                                    }
                                } else {
                                    id = id2;
                                }
                            } else {
                                id = id3;
                            }
                        } else {
                            id = id3;
                        }
                    } else {
                        id = 2131361865;
                    }
                    // Every failure in this branch ends here, reporting the first missing view in
                    // lookup order.
                    String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                    throw new NullPointerException(s);
                }
            case 7:
                // Kinds 7 and 8 both use the same generated binding class. Each uses the inflater
                // of its own activity, so only the context differs between them.
                return CallScreenBinding2.inflate(((ExportContactSelectorActivity) source).getLayoutInflater());
            case 8:
                return CallScreenBinding2.inflate(((ImportContactSelectorActivity) source).getLayoutInflater());
            case 9:
                {
                    int selectedIndex = LanguageActivity.initialState;
                    // The order of this array is the order of the returned list, with English at
                    // position 0 and Turkish at 11. Any code that stores an index into this list
                    // depends on that order staying fixed.
                    LanguageModel[] models = new LanguageModel[12];
                    LanguageActivity activity = (LanguageActivity) source;
                    // Each entry gets a display name, an English label in parentheses, a drawable
                    // id and a language code, built by the activity's factory method.
                    models[0] = activity.createLanguageModel("English", "(English)", 2131231062, "en");
                    models[1] = activity.createLanguageModel("\u0639\u0631\u0628\u064a ", "(Arabic)", 2131231063, "ar");
                    models[2] = activity.createLanguageModel("Espa\u00f1ola", "(Spanish)", 2131231064, "es");
                    models[3] = activity.createLanguageModel("Fran\u00e7ais", "(French)", 2131231065, "fr");
                    models[4] = activity.createLanguageModel("Portugu\u00eas", "(Portuguese)", 2131231066, "pt");
                    models[5] = activity.createLanguageModel("\u0939\u093f\u0902\u0926\u0940", "(Hindi)", 2131231067, "hi");
                    models[6] = activity.createLanguageModel("\u0440\u0443\u0441\u0441\u043a\u0438\u0439", "(Russian)", 2131231068, "ru");
                    models[7] = activity.createLanguageModel("Vietnamese", "(Vietnamese)", 2131231069, "vi");
                    models[8] = activity.createLanguageModel("Deutsch", "(German)", 2131231070, "de");
                    models[9] = activity.createLanguageModel("Indonesia", "(Indonesian)", 2131231059, "in");
                    models[10] = activity.createLanguageModel("\u0641\u0627\u0631\u0633\u06cc", "(Persian)", 2131231060, "fa");
                    models[11] = activity.createLanguageModel("T\u00fcrk\u00e7e", "(Turkish)", 2131231061, "tr");
                    // Wraps the twelve models as a list in array order; because the array is
                    // non-empty, the list is backed by it and cannot change size.
                    return CollectionsKt.listOf(models);
                }
            case 10:
                {
                    // Inflates the main screen layout detached, then checks nine children in order
                    // before building MainBinding.
                    View view = ((NewMainActivity) source).getLayoutInflater().inflate(2131558587, null, false);
                    // If the Flow is missing, id3's preset is its id; that value is copied into id
                    // at the final else.
                    Flow flow = (Flow) ViewBindings.findChildViewById(view, 2131361866);
                    if (flow != null) {
                        // A missing FrameLayout is reported by assigning its id directly.
                        FrameLayout layout = (FrameLayout) ViewBindings.findChildViewById(view, 2131361916);
                        if (layout == null) {
                            id = 2131361916;
                        } else {
                            // id3 is reused for the navigation view, so the else branch that
                            // copies id3 reports the right id.
                            id3 = 2131361929;
                            BottomNavigationView view1 = (BottomNavigationView) ViewBindings.findChildViewById(view, 2131361929);
                            if (view1 != null) {
                                // A missing button is reported with its literal id in the else
                                // branch.
                                FloatingActionButton button = (FloatingActionButton) ViewBindings.findChildViewById(view, 2131362095);
                                if (button != null) {
                                    // If this image is missing, id1's preset is its id, and that
                                    // value is copied into id.
                                    ImageView view2 = (ImageView) ViewBindings.findChildViewById(view, 2131362211);
                                    if (view2 != null) {
                                        // id1 is reassigned so that a missing second image is
                                        // reported under its own id.
                                        id1 = 2131362212;
                                        ImageView view3 = (ImageView) ViewBindings.findChildViewById(view, 2131362212);
                                        if (view3 != null) {
                                            // If the EditText is missing, id keeps its preset,
                                            // which matches this lookup.
                                            EditText text = (EditText) ViewBindings.findChildViewById(view, 2131362598);
                                            if (text != null) {
                                                // id is set before the ViewPager2 lookup, so a null
                                                // pager falls through to the error with this id.
                                                id = 2131362852;
                                                ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, 2131362852);
                                                if (pager != null) {
                                                    ConstraintLayout layout1 = (ConstraintLayout) view;
                                                    // All nine views found are passed in, so every view
                                                    // checked in this branch is reachable through the
                                                    // binding.
                                                    return new MainBinding(layout1, flow, layout, view1, button, view2, view3,
                                                            text, pager);
                                                }
                                            }
                                        } else {
                                            id = id1;
                                        }
                                    } else {
                                        id = id1;
                                    }
                                } else {
                                    id = 2131362095;
                                }
                            } else {
                                id = id3;
                            }
                        }
                    } else {
                        id = id3;
                    }
                    String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                    throw new NullPointerException(s);
                }
            case 11:
                {
                    // Inflates the settings layout detached and validates thirty children before
                    // building SettingsBinding.
                    View view = ((SettingsActivity) source).getLayoutInflater().inflate(2131558444, null, false);
                    // A missing FrameLayout skips every later check and sets id4 in the last else,
                    // just before the labelled block ends.
                    FrameLayout layout = (FrameLayout) ViewBindings.findChildViewById(view, 2131361916);
                    l2: {
                        if (layout != null) {
                            // id6 follows each lookup in turn, and the failure paths copy it into
                            // id4.
                            int id6 = 2131362160;
                            if ((ImageView) ViewBindings.findChildViewById(view, 2131362160) != null) {
                                ImageView view1 = (ImageView) ViewBindings.findChildViewById(view, 2131362161);
                                // This lookup's id equals the value id6 would receive, so it is
                                // assigned to id4 directly.
                                if (view1 == null) {
                                    id4 = 2131362161;
                                } else {
                                    id6 = 2131362192;
                                    if ((ImageView) ViewBindings.findChildViewById(view, 2131362192) != null) {
                                        id6 = 2131362221;
                                        if ((ImageView) ViewBindings.findChildViewById(view, 2131362221) != null) {
                                            id6 = 2131362258;
                                            LinearLayout layout1 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362258);
                                            if (layout1 != null) {
                                                id6 = 2131362259;
                                                LinearLayout layout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362259);
                                                if (layout2 != null) {
                                                    id6 = 2131362263;
                                                    LinearLayout layout3 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362263);
                                                    if (layout3 != null) {
                                                        id6 = 2131362267;
                                                        LinearLayout layout4 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362267);
                                                        if (layout4 != null) {
                                                            id6 = 2131362269;
                                                            LinearLayout layout5 = (LinearLayout) ViewBindings.findChildViewById(
                                                                    view, 2131362269);
                                                            if (layout5 != null) {
                                                                id6 = 2131362274;
                                                                LinearLayout layout6 = (LinearLayout) ViewBindings.findChildViewById(
                                                                        view, 2131362274);
                                                                if (layout6 != null) {
                                                                    id6 = 2131362276;
                                                                    LinearLayout layout7 = (LinearLayout) ViewBindings.findChildViewById(
                                                                            view, 2131362276);
                                                                    if (layout7 != null) {
                                                                        id6 = 2131362277;
                                                                        LinearLayout layout8 = (LinearLayout) ViewBindings.findChildViewById(
                                                                                view, 2131362277);
                                                                        if (layout8 != null) {
                                                                            id6 = 2131362279;
                                                                            LinearLayout layout9 = (LinearLayout) ViewBindings.findChildViewById(
                                                                                    view, 2131362279);
                                                                            if (layout9 != null) {
                                                                                id6 = 2131362283;
                                                                                LinearLayout layout10 = (LinearLayout) ViewBindings.findChildViewById(
                                                                                        view, 2131362283);
                                                                                if (layout10 != null) {
                                                                                    id6 = 2131362285;
                                                                                    LinearLayout layout11 = (LinearLayout) ViewBindings.findChildViewById(
                                                                                            view, 2131362285);
                                                                                    if (layout11 != null) {
                                                                                        id6 = 2131362288;
                                                                                        LinearLayout layout12 = (LinearLayout) ViewBindings.findChildViewById(
                                                                                                view, 2131362288);
                                                                                        if (layout12 != null) {
                                                                                            id6 = 2131362292;
                                                                                            LinearLayout layout13 = (LinearLayout) ViewBindings.findChildViewById(
                                                                                                    view, 2131362292);
                                                                                            if (layout13 != null) {
                                                                                                // The root is cast here, before the two remaining
                                                                                                // LinearLayouts are found; a root that is not a
                                                                                                // ConstraintLayout throws ClassCastException even if
                                                                                                // every child exists.
                                                                                                ConstraintLayout layout14 = (ConstraintLayout) view;
                                                                                                id6 = 2131362441;
                                                                                                LinearLayout layout15 = (LinearLayout) ViewBindings.findChildViewById(
                                                                                                        view, 2131362441);
                                                                                                if (layout15 != null) {
                                                                                                id6 = 2131362560;
                                                                                                LinearLayout layout16 = (LinearLayout) ViewBindings.findChildViewById(
                                                                                                        view, 2131362560);
                                                                                                if (layout16 != null) {
                                                                                                // This is the only check in the chain that tests for
                                                                                                // null and breaks out at once, with id4 already set
                                                                                                // to the failing id.
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131362747)
                                                                                                        == null) {
                                                                                                id4 = 2131362747;
                                                                                                break l2;
                                                                                                }
                                                                                                id6 = 2131362753;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131362753)
                                                                                                        != null) {
                                                                                                id6 = 2131362758;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131362758)
                                                                                                        != null) {
                                                                                                id6 = 2131362777;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131362777)
                                                                                                        != null) {
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131362783)
                                                                                                        != null) {
                                                                                                // From here id4 is set before each lookup. Any null
                                                                                                // result falls out to the break below with the
                                                                                                // failing id recorded.
                                                                                                id4 = 2131362788;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131362788)
                                                                                                        != null) {
                                                                                                id4 = 2131362791;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131362791)
                                                                                                        != null) {
                                                                                                id4 = 2131362796;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131362796)
                                                                                                        != null) {
                                                                                                id4 = 2131362798;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131362798)
                                                                                                        != null) {
                                                                                                id4 = 2131362822;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131362822)
                                                                                                        != null) {
                                                                                                id4 = 2131362826;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131362826)
                                                                                                        != null) {
                                                                                                id4 = 2131362836;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, 2131362836)
                                                                                                        != null) {
                                                                                                id4 = 2131362838;
                                                                                                TextView view2 = (TextView) ViewBindings.findChildViewById(
                                                                                                        view, 2131362838);
                                                                                                if (view2 != null) {
                                                                                                // The binding takes nineteen views: the root, the
                                                                                                // FrameLayout, one image, sixteen LinearLayouts and
                                                                                                // the final TextView. The other checked images and
                                                                                                // TextViews are only validated.
                                                                                                return new SettingsBinding(layout14, layout, view1,
                                                                                                        layout1, layout2, layout3, layout4,
                                                                                                        layout5, layout6, layout7, layout8,
                                                                                                        layout9, layout10, layout11, layout12,
                                                                                                        layout13, layout15, layout16, view2);
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // Leaving the labelled block skips the id4 = id6
                                                                                                // copies that follow and goes straight to the error
                                                                                                // message.
                                                                                                break l2;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Copies id6 for a failure among the LinearLayout
                                                    // checks and the TextView checks that follow them.
                                                    id4 = id6;
                                                } else {
                                                    id4 = id6;
                                                }
                                            } else {
                                                id4 = id6;
                                            }
                                        } else {
                                            id4 = id6;
                                        }
                                    } else {
                                        id4 = id6;
                                    }
                                }
                            } else {
                                id4 = id6;
                            }
                        } else {
                            id4 = 2131361916;
                        }
                    }
                    // Only the first missing view in lookup order is named, even when several are
                    // absent.
                    String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id4));
                    throw new NullPointerException(s);
                }
            case 12:
                {
                    // The static selection flag decides between showing and hiding the select-all
                    // controls; the current contact selections matter only when it is true.
                    boolean selectionMode = UnnamedContactActivity.selectionMode;
                    UnnamedContactActivity activity = (UnnamedContactActivity) source;
                    if (selectionMode) {
                        // binding is a late-initialized property. Reading it before it is set
                        // throws UninitializedPropertyAccessException, and the throw null after
                        // that call is never reached.
                        ActivityMergeContactNumberBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((CheckBox) binding.selectAllCheckBox).setVisibility(0);
                        // The property is read again before each use, each time through the same
                        // initialization check, rather than being kept in a local.
                        ActivityMergeContactNumberBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) binding2.selectAllText).setVisibility(0);
                        // the box is checked only when every contact is selected
                        Iterable contacts = (Iterable) activity.contacts;
                        l3: {
                            // An empty Collection skips the scan, so allSelected keeps its initial
                            // true. An Iterable that is not a Collection is always scanned, even
                            // when it has no elements.
                            if (!(contacts instanceof Collection) || !((Collection) contacts).isEmpty()) {
                                Iterator iterator = contacts.iterator();
                                // Running out of elements leaves the block with allSelected still
                                // true. A contact that is not selected ends the loop instead and
                                // clears it. For [selected, unselected], the first element
                                // continues the loop, the second stops it, and the result is
                                // false.
                                do {
                                    if (!iterator.hasNext()) {
                                        break l3;
                                    }
                                } while (((ContactDetails) iterator.next()).isSelected());
                                allSelected = false;
                            }
                        }
                        ActivityMergeContactNumberBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((CheckBox) binding3.selectAllCheckBox).setChecked(allSelected);
                    } else {
                        ActivityMergeContactNumberBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((CheckBox) binding.selectAllCheckBox).setVisibility(8);
                        ActivityMergeContactNumberBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) binding2.selectAllText).setVisibility(8);
                    }
                    // Returns Unit because this branch exists for its effect on the views, not for
                    // a value.
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    ((DialpadDialog) source).getClass();
                    // Creating an instance of the TypeToken subclass captures the full generic
                    // list type. Without it, Gson would not know to decode the elements as
                    // SpeedDial objects.
                    Type type = new BottomSheetDialer$getSpeedDialList$speedDialType$1().getType();
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    // The preferences field is a late-initialized static on CallUtils. If it has
                    // not been set, the call below throws UninitializedPropertyAccessException.
                    SharedPreferences prefs = CallUtils.preferences;
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferences");
                        throw null;
                    }
                    // A missing key yields the empty-string default rather than null, so the
                    // non-null check that follows passes in that case.
                    String string = prefs.getString("speedDial", "");
                    Intrinsics.checkNotNull(string);
                    // Gson decodes the stored JSON into an ArrayList of SpeedDial. Malformed text
                    // throws JsonSyntaxException, which propagates to the caller.
                    ArrayList list = (ArrayList) gson.fromJson(string, TypeToken.get(type));
                    // When decoding yields null, as it does for empty stored text, a new empty
                    // list is used, so the caller always gets a list.
                    if (list == null) {
                        list = new ArrayList<>(1);
                    }
                    // add an empty entry for every slot 1-9 not in the saved list
                    for (int id6 = 1; id6 < 10; id6++) {
                        // The placeholder is built on every pass but added only when no saved
                        // entry has this slot id.
                        SpeedDial dial = new SpeedDial(id6, "", "");
                        Iterator iterator = list.iterator();
                        Object o;
                        // A linear search for an entry whose id matches the current slot. Running
                        // past the end sets o to null, which marks the slot as missing.
                        do {
                            if (!iterator.hasNext()) {
                                o = null;
                                break;
                            }
                            o = iterator.next();
                        } while (((SpeedDial) o).getId() != id6);
                        if (o == null) {
                            // Placeholders go to the end of the list, after the saved entries, in
                            // ascending slot order.
                            list.add(dial);
                        }
                    }
                    // Example: saved entries for slots 3 and 7 produce [3, 7, 1, 2, 4, 5, 6, 8,
                    // 9], the last seven being placeholders with empty text. The merged list is
                    // returned without being written back to preferences.
                    return list;
                }
            case 14:
                {
                    // Inflates the rating dialog layout detached, then checks thirteen children in
                    // order before building RatingDialogBinding.
                    View view = ((StarRatingDialog) source).getLayoutInflater().inflate(2131558602, null, false);
                    // id6 holds the id of each lookup before it runs, so the single throw at the
                    // end reports the first missing view.
                    int id6 = 2131362178;
                    if ((ImageView) ViewBindings.findChildViewById(view, 2131362178) != null) {
                        id6 = 2131362180;
                        if ((ImageView) ViewBindings.findChildViewById(view, 2131362180) != null) {
                            id6 = 2131362216;
                            ImageView view1 = (ImageView) ViewBindings.findChildViewById(view, 2131362216);
                            if (view1 != null) {
                                id6 = 2131362217;
                                ImageView view2 = (ImageView) ViewBindings.findChildViewById(view, 2131362217);
                                if (view2 != null) {
                                    id6 = 2131362218;
                                    ImageView view3 = (ImageView) ViewBindings.findChildViewById(view, 2131362218);
                                    if (view3 != null) {
                                        id6 = 2131362219;
                                        ImageView view4 = (ImageView) ViewBindings.findChildViewById(view, 2131362219);
                                        if (view4 != null) {
                                            id6 = 2131362220;
                                            ImageView view5 = (ImageView) ViewBindings.findChildViewById(view, 2131362220);
                                            if (view5 != null) {
                                                id6 = 2131362286;
                                                // The LinearLayout and several TextViews in this
                                                // chain are required but not stored in the binding.
                                                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362286) != null) {
                                                    id6 = 2131362756;
                                                    if ((TextView) ViewBindings.findChildViewById(view, 2131362756) != null) {
                                                        id6 = 2131362789;
                                                        if ((TextView) ViewBindings.findChildViewById(view, 2131362789) != null) {
                                                            id6 = 2131362801;
                                                            TextView view6 = (TextView) ViewBindings.findChildViewById(view, 2131362801);
                                                            if (view6 != null) {
                                                                id6 = 2131362809;
                                                                TextView view7 = (TextView) ViewBindings.findChildViewById(view, 2131362809);
                                                                if (view7 != null) {
                                                                    id6 = 2131362833;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, 2131362833) != null) {
                                                                        // Unlike the other branches, this one expects the
                                                                        // root to be a RelativeLayout; any other root type
                                                                        // throws ClassCastException.
                                                                        RelativeLayout layout = (RelativeLayout) view;
                                                                        return new RatingDialogBinding(layout, view1, view2, view3, view4,
                                                                                view5, view6, view7);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Every failure path reaches this message with id6 naming the first lookup
                    // that returned null.
                    String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id6));
                    throw new NullPointerException(s);
                }
            case 15:
                {
                    // Uses the fragment's layout inflater. Each call inflates a new, detached view
                    // tree for the favorites screen.
                    View view = ((FavoriteFragment) source).getLayoutInflater().inflate(2131558490, null, false);
                    int id6 = 2131362119;
                    Group group = (Group) ViewBindings.findChildViewById(view, 2131362119);
                    if (group != null) {
                        id6 = 2131362200;
                        ImageView view1 = (ImageView) ViewBindings.findChildViewById(view, 2131362200);
                        if (view1 != null) {
                            id6 = 2131362463;
                            TextView view2 = (TextView) ViewBindings.findChildViewById(view, 2131362463);
                            if (view2 != null) {
                                id6 = 2131362464;
                                TextView view3 = (TextView) ViewBindings.findChildViewById(view, 2131362464);
                                if (view3 != null) {
                                    id6 = 2131362467;
                                    // The ViewStub is kept unexpanded in the binding, so whatever
                                    // it stands in for is not inflated here.
                                    ViewStub stub = (ViewStub) ViewBindings.findChildViewById(view, 2131362467);
                                    if (stub != null) {
                                        id6 = 2131362585;
                                        RecyclerView view4 = (RecyclerView) ViewBindings.findChildViewById(view, 2131362585);
                                        if (view4 != null) {
                                            ConstraintLayout layout = (ConstraintLayout) view;
                                            // All six children checked in this branch go into the
                                            // binding together with the root.
                                            return new FavoriteBinding(layout, group, view1, view2, view3, stub, view4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The error names the first child in lookup order that was absent.
                    String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id6));
                    throw new NullPointerException(s);
                }
            case 16:
                // Delegates entirely to the source's m method and returns its result unchanged.
                return ((B_2) source).m();
            default:
                {
                    // Default branch, reached for kind 16's successors and any other unmatched
                    // kind. It builds a SQLite open helper from the fields of the config object.
                    x0.g_2 config = (x0.g_2) source;
                    SQLiteOpenHelper helper;
                    // a named database may be placed in the no-backup directory
                    if (config.F != null && config.H) {
                        Context context = config.E;
                        Intrinsics.checkNotNullParameter(context, "context");
                        // The no-backup directory is app-private storage that Android leaves out
                        // of automatic backups.
                        File noBackupFilesDir = context.getNoBackupFilesDir();
                        Intrinsics.checkNotNullExpressionValue(noBackupFilesDir, "context.noBackupFilesDir");
                        String s = config.F;
                        // Joining the directory with the name gives an absolute path. The helper
                        // then opens that file instead of resolving a bare name itself.
                        String absolutePath = new File(noBackupFilesDir, s).getAbsolutePath();
                        MultiWrapper wrapper = new MultiWrapper(27);
                        A.d_2 callback = config.G;
                        boolean enabled = config.I;
                        Context context1 = config.E;
                        // Both branches pass the same wrapper, callback and flag I; only the name
                        // or path argument differs.
                        helper = new x0.f_2(context1, absolutePath, wrapper, callback, enabled);
                    } else {
                        MultiWrapper wrapper = new MultiWrapper(27);
                        A.d_2 callback = config.G;
                        boolean enabled = config.I;
                        Context context = config.E;
                        String s = config.F;
                        // Here the name goes to the helper as stored, possibly null, with no
                        // directory prefix.
                        helper = new x0.f_2(context, s, wrapper, callback, enabled);
                    }
                    // Write-ahead logging is set from flag K after construction and applies to
                    // both branches.
                    helper.setWriteAheadLoggingEnabled(config.K);
                    // The helper is returned without opening a database. getWritableDatabase or
                    // getReadableDatabase opens it later.
                    return helper;
                }
        }
    }
}
