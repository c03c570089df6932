/*
 * Checks, in a Robolectric run of the app, that every data-binding layout listed by the app's and
 * the countdown view's binder mappers inflates into a binding with all its view fields filled, and
 * that each status widget's RemoteViews only target views present in the layout they are applied
 * to. Both tests gather every problem into a list and assert once at the end, so a single run
 * reports all broken layouts instead of stopping at the first. The widget test logs in to the test
 * backend from AppTest and waits for a stored status before building any views.
 */
package co.syvitro.android.wind.q;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.common.model.Status;
import co.syvitro.android.wind.common.model.User;
import co.syvitro.android.wind.q.appwidget.StatusLargeWidget;
import co.syvitro.android.wind.q.appwidget.StatusMediumWidget;
import co.syvitro.android.wind.q.appwidget.StatusSmallWidget;
import co.syvitro.android.wind.q.appwidget.service.StatusLargeRemoteService;
import co.syvitro.android.wind.q.appwidget.service.StatusLargeUpdate;
import co.syvitro.android.wind.q.appwidget.service.StatusMediumUpdate;
import co.syvitro.android.wind.q.appwidget.service.StatusSmallUpdate;
import co.syvitro.android.wind.q.appwidget.service.StatusWidgetInterface;
import co.syvitro.android.wind.q.util.helper.UserHelper;
import stubs.backend.Backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The resources the code's views rest on: every data-binding layout and every widget's RemoteViews. */
public class LayoutsTest extends AppTest {

    @Test
    public void everyLayoutInflatesThroughItsBinding() {
        // Shared by both passes, so the default and hdpi results end up in one report.
        List<String> failures = new ArrayList<>();
        inflateAll("", failures);
        // l_status_tile_info and v_tile_status have hdpi variants with bindings of their own.
        RuntimeEnvironment.setQualifiers("+hdpi");
        // The "hdpi " prefix tells this pass's failures apart from the default pass's for the same
        // layout name.
        inflateAll("hdpi ", failures);
        // The message lists each failure on its own line.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    private static void inflateAll(String config, List<String> failures) {
        // A new activity for each pass, built after setQualifiers, so inflation uses the current
        // configuration's resources.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<Integer> layouts = new ArrayList<>();
        // Only the keys matter: they are layout resource ids; the values are ignored, and both
        // mappers' ids go into one list.
        for (SparseIntArray ids : new SparseIntArray[]{DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP,
                co.syvitro.countdownview.DataBinderMapperImpl.LAYOUT_IDS}) {
            for (int i = 0; i < ids.size(); i++) layouts.add(ids.keyAt(i));
        }
        for (int layout : layouts) {
            // With config "hdpi " this gives names such as "hdpi l_status_tile_info".
            String name = config + activity.getResources().getResourceEntryName(layout);
            try {
                // Into a parent, which the merge-rooted layouts need; a single root is bound as it is alone.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(activity), true);
                // A null binding means no generated binding class answered for this layout id.
                if (binding == null) failures.add(name + ": no binding");
                else missingViews(name, binding, failures);
            } catch (Throwable e) {
                // Throwable is caught so an Error from one layout is recorded and the loop goes on
                // to the rest.
                failures.add(name + ": " + describe(e));
            }
        }
    }

    /** A view the binding looks up and the layout lacks is left null by the lookup. */
    private static void missingViews(String name, ViewDataBinding binding, List<String> failures) throws IllegalAccessException {
        // Walks from the generated Impl class up to, but not including, ViewDataBinding, so fields
        // declared in the abstract parent binding are checked too.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Only instance fields holding a view or an included binding are looked at; other
                // fields are skipped.
                if (Modifier.isStatic(f.getModifiers()) || !(View.class.isAssignableFrom(f.getType())
                        || ViewDataBinding.class.isAssignableFrom(f.getType()))) continue;
                f.setAccessible(true);
                if (f.get(binding) == null) failures.add(name + ": no view for " + c.getSimpleName() + "." + f.getName());
            }
        }
    }

    @Test
    public void eachWidgetsRemoteViewsApply() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Logging in makes the app fetch the user's status in the background.
        Ui.login(Backend.USERNAME_A, Backend.PASSWORD_A);
        User user = WApplication.activeUser;
        // Polls for up to 10000 ms until a status for the user's encrypted MSISDN is stored, since
        // the widgets need one to show.
        Ui.until(() -> UserHelper.Companion.getLatestStatus(app, user.getEncryptedMSISDN()) != null, 10000);
        Status status = UserHelper.Companion.getLatestStatus(app, user.getEncryptedMSISDN());
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Each update is then applied to a freshly inflated layout, so a view missing from the new
        // layout cannot be found in one left by an earlier update.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        List<String> failures = new ArrayList<>();

        // Registers a widget with its initial layout and returns the id the update classes draw
        // into.
        int small = widgets.createWidget(StatusSmallWidget.class, R.layout.widget_status_small);
        showEach("small", new StatusSmallUpdate(app, small), small, user, status, widgets, failures);
        int medium = widgets.createWidget(StatusMediumWidget.class, R.layout.widget_status_medium);
        showEach("medium", new StatusMediumUpdate(app, medium), medium, user, status, widgets, failures);
        int large = widgets.createWidget(StatusLargeWidget.class, R.layout.widget_status_large);
        showEach("large", new StatusLargeUpdate(app, large), large, user, status, widgets, failures);

        // The large widget's list rows and their loading row, as its RemoteViewsService gives them to the launcher.
        Intent list = new Intent(app, StatusLargeRemoteService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, large)
                .putExtra("appWidgetEncryptedMsisdn", user.getEncryptedMSISDN());
        // The intent carries the widget id and encrypted MSISDN that the factory reads, as a
        // launcher's request would.
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(StatusLargeRemoteService.class).onGetViewFactory(list);
        // onCreate and then onDataSetChanged must run before getCount and getViewAt, the order a
        // launcher uses.
        factory.onCreate();
        factory.onDataSetChanged();
        List<RemoteViews> rows = new ArrayList<>();
        // The loading row is checked along with the data rows.
        rows.add(factory.getLoadingView());
        for (int i = 0; i < factory.getCount(); i++) rows.add(factory.getViewAt(i));
        for (RemoteViews row : rows) {
            try {
                check("large list", row, row.apply(app, new FrameLayout(app)), failures);
            } catch (Throwable e) {
                failures.add("large list: " + describe(e));
            }
        }
        // Requires at least one data row, otherwise only the loading row would have been checked
        // and the loop would prove little.
        assertTrue("rows " + factory.getCount(), factory.getCount() > 0);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** The widget's account prompt, loading and status views, each applied by the launcher (the manager's shadow). */
    private static void showEach(String widget, StatusWidgetInterface update, int id, User user, Status status,
                                 ShadowAppWidgetManager widgets, List<String> failures) {
        // The three states each post new RemoteViews for the id; they run in this order, each
        // checked on its own.
        Runnable[] shows = {() -> update.showAccountContent(id), () -> update.showLoadingContent(user, id),
                () -> update.showCurrentStatusContent(user, id, status)};
        for (Runnable show : shows) {
            try {
                show.run();
                // Compares the RemoteViews recorded last for the id with the view the shadow built
                // from them.
                check(widget, lastViews(widgets, id), widgets.getViewFor(id), failures);
            } catch (Throwable e) {
                failures.add(widget + ": " + describe(e));
            }
        }
    }

    /** Each view the RemoteViews' actions set is in the applied layout (RemoteViews skips a missing one silently). */
    private static void check(String what, RemoteViews views, View applied, List<String> failures) throws Exception {
        // The hidden list of actions; each action's mViewId is the id of the view it will change.
        Field actions = RemoteViews.class.getDeclaredField("mActions");
        actions.setAccessible(true);
        Field viewId = Class.forName("android.widget.RemoteViews$Action").getDeclaredField("mViewId");
        viewId.setAccessible(true);
        // No actions set means nothing to check.
        if (actions.get(views) == null) return;
        for (Object action : (List<?>) actions.get(views)) {
            int id = viewId.getInt(action);
            // A null lookup means the action targets a view that the applied layout does not
            // contain.
            if (applied.findViewById(id) == null) {
                failures.add(what + ": " + applied.getResources().getResourceEntryName(views.getLayoutId()) + " has no view "
                        + applied.getResources().getResourceEntryName(id) + " for " + action.getClass().getSimpleName());
            }
        }
    }

    private static RemoteViews lastViews(ShadowAppWidgetManager widgets, int id) throws Exception {
        // The shadow's private map is keyed by widget id, and each entry keeps the last
        // RemoteViews given for that widget.
        Field infos = ShadowAppWidgetManager.class.getDeclaredField("widgetInfos");
        infos.setAccessible(true);
        Object info = ((Map<?, ?>) infos.get(widgets)).get(id);
        Field last = info.getClass().getDeclaredField("lastRemoteViews");
        last.setAccessible(true);
        return (RemoteViews) last.get(info);
    }

    private static String describe(Throwable e) {
        String s = e.toString();
        // Appends each cause after " <- ", giving "A <- B <- C"; the loop stops at a cause that
        // names itself as its own cause.
        for (Throwable c = e.getCause(); c != null && c != c.getCause(); c = c.getCause()) s += " <- " + c;
        return s;
    }
}
