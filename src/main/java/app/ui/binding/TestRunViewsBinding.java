/*
 * Abstract binding base for a layout with three TestRunView rows and an included summary row. The
 * constructor keeps these out of the views a subclass passes in. clickListener holds the bound
 * listener value, and subclasses implement setOnRunClickListener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.view.TestRunView;

public abstract class TestRunViewsBinding extends ViewDataBinding  {

    public static final int defaultIndex = 0;

    @Nullable
    public android.view.View.OnClickListener clickListener;

//     Bindable Views
    @Nullable
    public final TestRunView runView1;
    @Nullable
    public final TestRunView runView2;
    @Nullable
    public final TestRunView runView3;
    /**
     * summaryRow is the included layout's own binding, through which its views are reached.
     */
    @Nullable
    public final SummaryRowBinding summaryRow;

    public TestRunViewsBinding(@Nullable Object bindingComponent, @NonNull View root,
                          int localFieldCount,
                          final @NonNull TestRunView runView1,
                          final @NonNull TestRunView runView2,
                          final @NonNull TestRunView runView3,
                          final @NonNull TextView summaryTV,
                          final @NonNull SummaryRowBinding summaryRow) {

        // The parent is built first with the local field count, then the run views and the summary
        // binding are stored.
        super(bindingComponent, root, localFieldCount);
        this.runView1 = runView1;
        this.runView2 = runView2;
        this.runView3 = runView3;
        this.summaryRow = summaryRow;
    }

    public abstract void setOnRunClickListener(@Nullable View.OnClickListener value);

    }
