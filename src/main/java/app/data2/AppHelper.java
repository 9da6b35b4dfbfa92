/*
 * Bundles many unrelated helpers behind one class. Each constructor records a kind tag and fills
 * two untyped slots, primary and secondary, and each method casts those slots to the types it
 * needs, so a method only works on an instance built by the matching constructor. The helpers
 * cover vCard export, animation parsing with a cache file, transport backend lookup from manifest
 * metadata, named event dispatch, load callbacks that ignore superseded loads, map-entry
 * conversion and per-side window insets for a ViewPager. Only toString reads the kind tag, and
 * only kind 2 changes its output.
 */
package app.data2;

import G4.g_2;

import K.H0_2;
import K.d0_2;
import K.z_2;

import Y0.E;
import Y0.n_2;

import a0.o_2;
import a0.v_2;
import a0.w_2;
import a0.y_2;

import a6.J1_2;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zentarel.phonecontacts.call.dialer.modelClass.contactListClasses.ExportableContacts;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.internal.ads.Ub;
import com.google.android.gms.internal.measurement.E1_2;
import com.google.android.gms.internal.measurement.F_2;
import com.google.android.gms.internal.measurement.r_2;
import com.google.android.gms.internal.measurement.t_2;
import com.google.android.material.floatingactionbutton.s_2;

import ezvcard.VCard;
import ezvcard.parameter.ImageType;
import ezvcard.property.Birthday;
import ezvcard.property.FormattedName;
import ezvcard.property.Organization;
import ezvcard.property.Photo;
import ezvcard.property.StructuredName;
import ezvcard.property.Title;

import g1.e_2;

import app.data2.c_2;

import h6.G_2;
import h6.e0_2;
import h6.k0_2;
import h6.m0_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.zip.ZipInputStream;

import r1.C_2;
import r1.f_2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import u5.i_2;

public final class AppHelper implements o_2, z_2, s_2, e0_2, com.bumptech.glide.load.data.d_2 {

    /**
     * Kind 11 keeps just the image frame in primary and the rename field in secondary.
     */
    public AppHelper(FrameLayout imageViewerViewHolder,
                     EditText edittextRenameImage,
                     LinearLayout bottomBarInfo,
                     LinearLayout bottomBarFavorite,
                     LinearLayout bottomBarShare,
                     LinearLayout bottomBarEdit,
                     LinearLayout bottomBarDelete,
                     LinearLayout bottomBarPrint,
                     LinearLayout appbarImage,
                     LinearLayout appbarViewImage,
                     LinearLayout llRename,
                     TextView tvImageTitle,
                     TextView btnCancelRename,
                     TextView btnRenameImage,
                     TextView btnCreatePdf,
                     TextView btnSetAs,
                     TextView btnRotate,
                     TextView btnDelete,
                     TextView btnShare,
                     TextView btnMoveToSafe,
                     TextView btnHide,
                     ImageView btnOpenMenu,
                     ImageView btnBackImage,
                     TextView btnViewImageTitle,
                     TextView btnCancelUpdate) {
        this.kind = 11;
        this.primary = imageViewerViewHolder;
        this.secondary = edittextRenameImage;
    }

    /**
     * Set by every constructor; only toString consults it, and only the value 2 gives the Bounds
     * text.
     */
    public final int kind;
    /**
     * Untyped slots whose meaning depends on the constructor used; b and createBackendFactory fill
     * them lazily, so they are not final.
     */
    public Object primary;
    public Object secondary;

    /**
     * Kind 9 starts with both slots null, which is also the state in which b creates its span
     * holder on first use.
     */
    public AppHelper() {
        this.kind = 9;
    }

    public AppHelper(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Copies one contact into a new VCard. The name fills both the formatted name and the given
     * part, and each phone number and email becomes its own entry. The organization is added only
     * when non-blank, while job title and notes are added whenever they are non-null, even if
     * blank.
     */
    public static final VCard toVCard(AppHelper helper, ExportableContacts contacts) {
        VCard card = new VCard();
        card.setFormattedName(new FormattedName(contacts.getName()));
        StructuredName structuredName = new StructuredName();
        structuredName.setGiven(contacts.getName());
        card.setStructuredName(structuredName);
        for (String phoneNumber : contacts.getPhoneNumbers()) {
            card.addTelephoneNumber(phoneNumber);
        }
        for (String email : contacts.getEmails()) {
            card.addEmail(email);
        }
        String organizationName = contacts.getOrganization();
        if (organizationName != null && !kotlin.text.StringsKt.isBlank(organizationName)) {
            Organization organization = new Organization();
            organization.getValues().add(contacts.getOrganization());
            card.addOrganization(organization);
        }
        String jobTitle = contacts.getJobTitle();
        if (jobTitle != null) {
            card.addTitle(new Title(jobTitle));
        }
        String notes = contacts.getNotes();
        if (notes != null) {
            card.addNote(notes);
        }
        for (String event : contacts.getEvents()) {
            // setBirthday replaces any earlier value, so the last event wins. An event like
            // 2021-05-04 is parsed as a date and text like --05-04 is kept as text, while a
            // matching but impossible date such as 2021-13-01 makes LocalDate.parse throw.
            card.setBirthday(event.matches("\\d{4}-\\d{2}-\\d{2}") ? new Birthday(java.time.LocalDate.parse(event)) : new Birthday(event));
        }
        byte[] photo = contacts.getPhoto();
        if (photo != null) {
            // The photo bytes are labelled JPEG without being inspected.
            card.addPhoto(new Photo(photo, ImageType.JPEG));
        }
        return card;
    }

    /**
     * Only builds a File path in the cache directory of the Context held in primary; nothing is
     * written, and two calls within the same second yield the same name.
     */
    public static final File createTempVcfFile(AppHelper helper) {
        Log.e("ExportContactSelectorActivity", "createTempVcfFile: ");
        // The name is produced by e_2.o from the prefix, a yyyyMMdd_HHmmss timestamp in the
        // default locale, and the .vcf suffix.
        String fileName = e_2.o("contacts_",
                new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()), ".vcf");
        return new File(((Context) helper.primary).getCacheDir(), fileName);
    }

    // Formats a duration in milliseconds as "Xm Ys", omitting the minutes when zero
    public static final String formatDuration(AppHelper helper, long millis) {
        // Integer division truncates toward zero, so 125500 ms gives 125 s, which is 2 minutes and
        // 5 seconds, printed as 2m 5s.
        long totalSeconds = millis / 1000;
        long secondsPerMinute = 60;
        long minutes = totalSeconds / secondsPerMinute;
        long seconds = totalSeconds % secondsPerMinute;
        StringBuilder builder;
        // Negative input never shows minutes: -65000 ms gives minutes -1 and seconds -5, so the
        // result is -5s.
        if (minutes > 0L) {
            builder = new StringBuilder();
            builder.append(minutes);
            builder.append("m ");
        } else {
            builder = new StringBuilder();
        }
        return builder.append(seconds).append('s').toString();
    }

    /**
     * Returns the span holder built by b, or null before b has wrapped any text.
     */
    @Override public Object a() {
        return (y_2) this.primary;
    }

    @Override
    public boolean b(CharSequence text, int start, int end, v_2 glyph) {
        // Glyphs with the 4 bit set in c are skipped without a span; every path returns true.
        if ((glyph.c & 4) > 0) {
            return true;
        }
        // The holder is created once from the first text seen, reusing that text when it is
        // already Spannable and copying it otherwise. Later calls add spans to that same holder
        // whatever text they pass.
        if ((y_2) this.primary == null) {
            this.primary = new y_2(text instanceof Spannable ? (Spannable) text : new SpannableString(text));
        }
        w_2 span = new w_2(glyph);
        ((y_2) this.primary).setSpan(span, start, end, 33);
        return true;
    }

    public C4.a_2 buildState() {
        // True when K3.z_2.c() holds or the list in primary contains the value K3.z_2.a derives
        // from the Context in secondary; that slot layout is what the default branch of
        // AppHelper(Context, int) sets up.
        boolean arrayList =
                K3.z_2.c() || ((ArrayList) this.primary).contains(K3.z_2.a((Context) this.secondary));
        return new C4.a_2(arrayList, this);
    }

    public E parseComposition(
            Context context,
            String cacheKey,
            InputStream inputStream,
            String contentType,
            String cacheStrategy) throws IOException {
        // A missing content type is treated as JSON.
        if (contentType == null) {
            contentType = "application/json";
        }
        AnimationFormat animationFormat;
        E composition;
        // ZIP is chosen from the content type or, only if that fails, from the cache key without
        // its query, so anim.lottie?v=2 becomes anim.lottie and counts as ZIP; cacheKey must be
        // non-null on that path.
        if (contentType.contains("application/zip")
                || contentType.contains("application/x-zip")
                || contentType.contains("application/x-zip-compressed")
                || cacheKey.split("\\?")[0].endsWith(".lottie")) {
            k1.b_2.a();
            animationFormat = AnimationFormat.ZIP;
            // With a cache strategy and a c_2 store in primary, the stream is first written out by
            // E and then parsed from that file under cacheKey; otherwise it is parsed straight
            // from the stream with no key.
            if (cacheStrategy != null && primary != null) {
                File file = ((c_2) primary).E(cacheKey, inputStream, animationFormat);
                composition = n_2.f(context, new ZipInputStream(new FileInputStream(file)), cacheKey);
            } else {
                composition = n_2.f(context, new ZipInputStream(inputStream), null);
            }
        } else {
            k1.b_2.a();
            animationFormat = AnimationFormat.JSON;
            if (cacheStrategy != null && primary != null) {
                File file = ((c_2) primary).E(cacheKey, inputStream, animationFormat);
                composition = n_2.c(new FileInputStream(file.getAbsolutePath()), cacheKey);
            } else {
                composition = n_2.c(inputStream, null);
            }
        }
        // The cache file is renamed only after a parse whose composition.a is non-null, stripping
        // every .temp from its absolute path. A failed rename is logged, not thrown, and the
        // composition is still returned.
        if (cacheStrategy != null && composition.a != null && primary != null) {
            String tempFileName = c_2.v(cacheKey, animationFormat, true);
            File file = new File(((c_2) primary).A(), tempFileName);
            File file2 = new File(file.getAbsolutePath().replace(".temp", ""));
            boolean renamed = file.renameTo(file2);
            file2.toString();
            k1.b_2.a();
            if (!renamed) {
                k1.b_2.b("Unable to rename cache file " + file.getAbsolutePath() + " to " + file2.getAbsolutePath() + ".");
            }
        }
        return composition;
    }


    /**
     * Reads the manifest metadata of the TransportBackendDiscovery service for the Context in
     * primary, returning null when the PackageManager, the service info or the component is
     * missing.
     */
    private Bundle getMetaDataBundle() {
        Context context = (Context) this.primary;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                Log.w("BackendRegistry", "Context has no PackageManager.");
                return null;
            }
            ServiceInfo serviceInfo =
                    packageManager.getServiceInfo(
                            new ComponentName(context, TransportBackendDiscovery.class),
                            PackageManager.GET_META_DATA);
            if (serviceInfo != null) {
                return serviceInfo.metaData;
            }
            Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
            return null;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            Log.w("BackendRegistry", "Application info not found.");
            return null;
        }
    }


    public CctBackendFactory createBackendFactory(String backendName) {
        // The name-to-class map is built once and cached in secondary. An empty map is cached as
        // well when metadata is missing, so later calls do not retry the lookup.
        if (((Map) this.secondary) == null) {
            Bundle metaDataBundle = getMetaDataBundle();
            Map backends;
            if (metaDataBundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                backends = Collections.emptyMap();
            } else {
                backends = new HashMap();
                for (String metaKey : metaDataBundle.keySet()) {
                    Object metaValue = metaDataBundle.get(metaKey);
                    // A key backend:a.b.Factory with the value "cct, other" maps both cct and
                    // other to a.b.Factory, since substring(8) drops the backend: prefix.
                    if (metaValue instanceof String && metaKey.startsWith("backend:")) {
                        // The -1 limit keeps empty pieces, which the isEmpty test then drops, so
                        // "cct,," yields only cct; a name listed under two keys keeps whichever
                        // key the Bundle iterates last.
                        for (String name : ((String) metaValue).split(",", -1)) {
                            String trimmedName = name.trim();
                            if (!trimmedName.isEmpty()) {
                                backends.put(trimmedName, metaKey.substring(8));
                            }
                        }
                    }
                }
            }
            this.secondary = backends;
        }
        String className = (String) ((Map) this.secondary).get(backendName);
        if (className == null) {
            return null;
        }
        try {
            // The class needs a no-argument constructor. Lookup and construction failures are
            // logged and return null, but a class that is not a CctBackendFactory makes asSubclass
            // throw ClassCastException, which is not caught.
            return (CctBackendFactory) Class.forName(className)
                    .asSubclass(CctBackendFactory.class)
                    .getDeclaredConstructor(new Class[0])
                    .newInstance(new Object[0]);
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e);
            return null;
        } catch (IllegalAccessException | InstantiationException e2) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e2);
            return null;
        } catch (NoSuchMethodException | InvocationTargetException e3) {
            Log.w("BackendRegistry", "Could not instantiate " + className, e3);
            return null;
        }
    }

    /**
     * Registers the handler under the toString of each F_2 in its list, in the HashMap held by
     * primary; a name already present is taken over by this handler.
     */
    public void registerBackend(t_2 handler) {
        Iterator it = ((ArrayList<F_2>) handler.a).iterator();
        while (it.hasNext()) {
            ((HashMap) this.primary).put(((F_2) it.next()).toString(), handler);
        }
    }

    public com.google.android.gms.internal.measurement.o_2 dispatchEvent(Ub ub,
            com.google.android.gms.internal.measurement.o_2 value) {
        // E1_2.f runs on ub for every value, before any dispatch.
        E1_2.f(ub);
        if (value instanceof r_2) {
            r_2 call = (r_2) value;
            ArrayList arguments = call.F;
            String name = call.E;
            // Names with no registered handler fall back to the handler held in secondary.
            t_2 handler = ((HashMap) this.primary).containsKey(name) ? (t_2) ((HashMap) this.primary).get(name) : (t_2) this.secondary;
            return handler.b(name, ub, arguments);
        }
        // Values that are not r_2 calls pass through unchanged.
        return value;
    }

    @Override
    public void d(Exception e) {
        // Forwards a load failure only when the generator in secondary still holds this exact load
        // data in J, compared by identity, so callbacks from a load that is no longer active are
        // dropped.
        C_2 generator = (C_2) this.secondary;
        v1.o_2 loadData = (v1.o_2) this.primary;
        v1.o_2 activeLoadData = generator.J;

        if (activeLoadData != null && activeLoadData == loadData) {
            C_2 currentGenerator = (C_2) secondary;
            v1.o_2 currentLoadData = (v1.o_2) primary;
            f_2 callback = currentGenerator.F;
            r1.e_2 originalKey = currentGenerator.K;
            com.bumptech.glide.load.data.e_2 fetcher = currentLoadData.c;
            callback.b(originalKey, e, fetcher, fetcher.c());
        }
    }

    @Override
    public void e(Object data) {
        // Applies the same identity check as d before handling the loaded data.
        C_2 generator = (C_2) this.secondary;
        v1.o_2 loadData = (v1.o_2) this.primary;
        v1.o_2 activeLoadData = generator.J;

        if (activeLoadData != null && activeLoadData == loadData) {
            C_2 currentGenerator = (C_2) secondary;
            v1.o_2 currentLoadData = (v1.o_2) primary;
            DiskCacheStrategy cacheStrategy = currentGenerator.E.p;
            if ((data != null) && (cacheStrategy.isDataCacheable(currentLoadData.c.c()))) {
                currentGenerator.I = data;
                currentGenerator.F.a();
            } else {
                f_2 callback = currentGenerator.F;
                p1.e_2 sourceKey = currentLoadData.a;
                com.bumptech.glide.load.data.e_2 fetcher = currentLoadData.c;
                callback.d(sourceKey, data, fetcher, fetcher.c(), currentGenerator.K);
            }
        }
    }

    @Override
    public k0_2 getKey() throws m0_2 {
        Object key;
        // Entry keys that are already k0_2 are returned as they are; anything else is converted
        // through the G_2 held in the wrapper's c field.
        Object entryKey = ((Map.Entry) this.primary).getKey();
        J1_2 wrapper = (J1_2) this.secondary;
        // getClass() throws NullPointerException here when secondary is null, even if no
        // conversion would be needed.
        wrapper.getClass();
        if (entryKey instanceof k0_2) {
            key = (k0_2) entryKey;
        } else {
            key = ((G_2) wrapper.c).b(entryKey);
        }
        return (k0_2) key;
    }

    @Override
    public k0_2 getValue() throws m0_2 {
        Object value_object;
        // Applies the same conversion as getKey to the entry's value.
        Object entryValue = ((Map.Entry) this.primary).getValue();
        J1_2 wrapper = (J1_2) this.secondary;
        wrapper.getClass();
        if (entryValue instanceof k0_2) {
            value_object = (k0_2) entryValue;
        } else {
            value_object = ((G_2) wrapper.c).b(entryValue);
        }
        return (k0_2) value_object;
    }

    @Override
    public H0_2 c(final View view, H0_2 insets) {
        // Insets go to the pager first through d0_2.j; when the result's a.m() holds, it is
        // returned untouched and the per-child pass is skipped.
        final H0_2 appliedInsets = d0_2.j(view, insets);
        if (appliedInsets.a.m()) {
            return appliedInsets;
        }
        int left = appliedInsets.b();
        // The Rect in primary is reused on every call and starts from the pager's own insets.
        final Rect rect = (Rect) this.primary;
        rect.left = left;
        rect.top = appliedInsets.d();
        rect.right = appliedInsets.c();
        rect.bottom = appliedInsets.a();
        ViewPager viewPager = (ViewPager) this.secondary;
        int childCount = viewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Keep the smallest inset consumed by any child page
            H0_2 childInsets = d0_2.b(viewPager.getChildAt(i), appliedInsets);
            // Every child is given the pager's full insets, not the shrinking rect; with a pager
            // left inset of 40 and children returning 40 and 0, left ends at 0.
            rect.left = Math.min(childInsets.b(), rect.left);
            rect.top = Math.min(childInsets.d(), rect.top);
            rect.right = Math.min(childInsets.c(), rect.right);
            rect.bottom = Math.min(childInsets.a(), rect.bottom);
        }
        // The four minimum values are passed to f on the pager's insets to build the result.
        return appliedInsets.f(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public String toString() {
        // Only kind 2 has a custom form, printing the two B.f_2 slots as lower and upper bounds;
        // other kinds use Object.toString.
        switch (this.kind) {
            case 2:
                return "Bounds{lower=" + ((B.f_2) this.primary) + " upper=" + ((B.f_2) this.secondary) + "}";
            default:
                return super.toString();
        }
    }

    public AppHelper(g_2 app, m5.d_2 installations, u5.f_2 fetchHandler, u5.c_2 cacheClient,
                     Context context, i_2 metadataClient, ScheduledExecutorService scheduledExecutorService) {
        // Kind 15 puts one LinkedHashSet in primary and hands the same set to the u5.k_2 in
        // secondary, so listeners added through primary are seen by that object; the set keeps
        // insertion order and ignores duplicates.
        this.kind = 15;
        LinkedHashSet listeners = new LinkedHashSet<>();
        this.primary = listeners;
        this.secondary = new u5.k_2(app, installations, fetchHandler, cacheClient, context, listeners,
                metadataClient, scheduledExecutorService);
    }

    public AppHelper(Context context, int kind) {
        this.kind = kind;
        // Kind 13 keeps the Context and its content resolver. Any other kind gets an empty list
        // and the application context, which is the layout buildState reads.
        switch (kind) {
            case 13:
                this.primary = context;
                this.secondary = context.getContentResolver();
                return;
            default:
                this.primary = new ArrayList<>();
                this.secondary = context.getApplicationContext();
                return;
        }
    }

    public AppHelper(Context context, int kind, boolean flag) {
        // Leaves the Context in primary and null in secondary. That is the layout
        // createBackendFactory needs for its first call to build the backend map, and it supplies
        // the Context that createTempVcfFile reads.
        this.kind = kind;
        this.secondary = null;
        this.primary = context;
    }

    public AppHelper(ViewPager viewPager) {
        // Kind 8 pairs the pager with a fresh Rect, the layout c uses for its per-side minimums.
        this.kind = 8;
        this.secondary = viewPager;
        this.primary = new Rect();
    }

    public AppHelper(Object secondaryValue, Object primaryValue, int kind, boolean flag) {
        // Note the argument order: the secondary value comes first, then the primary value.
        this.kind = kind;
        this.secondary = secondaryValue;
        this.primary = primaryValue;
    }

    public AppHelper(z4.e_2 callback) {
        // Kind 17 keeps the callback in primary and a Handler bound to the main thread's Looper in
        // secondary.
        this.kind = 17;
        this.secondary = new Handler(Looper.getMainLooper());
        this.primary = callback;
    }
}
