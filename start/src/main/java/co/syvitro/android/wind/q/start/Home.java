package co.syvitro.android.wind.q.start;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RemoteViewsService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's home screen, the host of the app's widgets (Robolectric's AppWidgetManager): it adds a widget of a
 * provider the app declares (binds an id, then opens the configuration activity its widget XML names), shows each
 * widget as its RemoteViews apply, binds a list's RemoteViewsService for its rows, and sends the taps on a widget.
 */
public final class Home {

    private Home() {
    }

    private static AppWidgetManager manager() {
        return AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Adds a widget of the app's provider whose class name holds this word (small, medium, large); returns its id and
     * the intent of the configuration activity the home screen opens for it (null when the widget has none).
     */
    @SuppressWarnings("unchecked")
    public static Object[] add(String word) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName());
        for (ResolveInfo r : app.getPackageManager().queryBroadcastReceivers(update, PackageManager.GET_META_DATA)) {
            ActivityInfo info = r.activityInfo;
            if (!info.name.substring(info.name.lastIndexOf('.') + 1).toLowerCase().contains(word.toLowerCase())) continue;
            int layout = 0;
            String configure = null;
            try (XmlResourceParser xml = info.loadXmlMetaData(app.getPackageManager(), AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)) {
                while (xml.next() != XmlResourceParser.END_DOCUMENT) {
                    if (!"appwidget-provider".equals(xml.getName())) continue;
                    for (int i = 0; i < xml.getAttributeCount(); i++) {
                        if ("initialLayout".equals(xml.getAttributeName(i))) layout = xml.getAttributeResourceValue(i, 0);
                        if ("configure".equals(xml.getAttributeName(i))) configure = xml.getAttributeValue(i);
                    }
                }
            }
            int id = shadowOf(manager()).createWidget((Class<? extends AppWidgetProvider>) Class.forName(info.name), layout);
            Intent configuration = configure == null ? null : new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                    .setClassName(app, configure).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
            return new Object[] {id, configuration};
        }
        throw new IllegalArgumentException("no widget " + word);
    }

    /** The widget's view as the home screen shows it. */
    public static View view(int id) {
        return shadowOf(manager()).getViewFor(id);
    }

    /** The widgets on the home screen. */
    public static int[] ids() {
        Context app = RuntimeEnvironment.getApplication();
        List<Integer> ids = new ArrayList<>();
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName());
        for (ResolveInfo r : app.getPackageManager().queryBroadcastReceivers(update, 0)) {
            for (int id : manager().getAppWidgetIds(new android.content.ComponentName(app, r.activityInfo.name))) ids.add(id);
        }
        return ids.stream().mapToInt(Integer::intValue).toArray();
    }

    /**
     * The rows of a widget's list, as the home screen gets them: it binds the RemoteViewsService that the list's
     * RemoteViews name, with their intent, and applies each row.
     */
    public static List<View> rows(AbsListView list) {
        List<View> rows = new ArrayList<>();
        Object adapter = ReflectionHelpers.getField(list, "mRemoteAdapter");
        if (adapter == null) return rows;
        Intent intent = ReflectionHelpers.callInstanceMethod(adapter, "getRemoteViewsServiceIntent");
        try {
            @SuppressWarnings("unchecked")
            Class<? extends RemoteViewsService> service =
                    (Class<? extends RemoteViewsService>) Class.forName(intent.getComponent().getClassName());
            RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(service).onGetViewFactory(intent);
            factory.onCreate();
            factory.onDataSetChanged();
            for (int i = 0; i < factory.getCount(); i++) {
                rows.add(factory.getViewAt(i).apply(RuntimeEnvironment.getApplication(), list));
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    /** Prints each widget: its views' ids and texts, a list's rows under it. */
    public static void show() {
        for (int id : ids()) {
            System.out.println("--- widget " + id + ": " + shadowOf(manager()).getAppWidgetProviderFor(id).getClass().getSimpleName());
            View view = view(id);
            if (view != null) StartApp.dump(view, 1);
        }
    }

    /** A finger taps the view of this id name on the widget: its RemoteViews' click sends the widget's intent. */
    public static void tap(int widget, String viewId) {
        Context app = RuntimeEnvironment.getApplication();
        View view = view(widget).findViewById(app.getResources().getIdentifier(viewId, "id", app.getPackageName()));
        if (view == null) throw new IllegalArgumentException("widget " + widget + " has no view " + viewId);
        view.performClick();
    }

    /** The phone starts again: the system sends BOOT_COMPLETED to the app's receivers. */
    public static void reboot(Context context) {
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()));
    }
}
