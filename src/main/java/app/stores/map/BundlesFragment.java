/*
 * Abstract fragment over a CollapsingHeaderBinding layout with a recycler and a toolbar close
 * button. Subclasses supply initViews, which onCreate calls before onCreateView has built binding,
 * so initViews must not touch binding. showLoading and showError reset the recycler background to
 * transparent after the base behaviour, so they need the view to exist. The click and animator
 * callbacks are empty for subclasses to override.
 */
package app.stores.map;

import android.animation.Animator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.CollapsingHeaderBinding;

import co.syvitro.android.wind.common.model.WError;
import co.syvitro.android.wind.q.R;

abstract public class BundlesFragment extends BaseFragment implements Animator.AnimatorListener, View.OnClickListener {
	/**
	 * Neither field is assigned in this class.
	 */
	public String title;

	public LinearLayoutManager layoutManager;

	public CollapsingHeaderBinding binding;

	abstract public void initViews();

	@Override
	public void showLoading() {
		super.showLoading();
		binding.recyclerView.setBackgroundColor(Color.TRANSPARENT);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		binding.toolbar.setNavigationIcon(R.drawable.btn_close_circle);
		// Runs after super, so BaseFragment's onContentReady hook has already fired before the
		// close icon and listener are set.
		binding.toolbar.setNavigationOnClickListener(new BundlesBackListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = CollapsingHeaderBinding.inflate(inflater, container, false);
		// Sets this fragment as the layout's click listener, so taps reach onClick, which is empty
		// here unless a subclass overrides it.
		binding.setClickListener(this);

		return binding.getRoot();
	}

	@Override
	public void showError(WError error) {
		super.showError(error);
		binding.recyclerView.setBackgroundColor(Color.TRANSPARENT);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onAnimationStart(Animator animation) {

	}

	@Override
	public void onAnimationEnd(Animator animation) {

	}

	@Override
	public void onAnimationCancel(Animator animation) {

	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}


}
