/*
 * Base for a fragment that shows a list in a RecyclerView beneath a toolbar, all inflated from one
 * binding. Subclasses read their arguments in handleArgs during onCreate, before the view exists,
 * and later hand content to initView, which sets the title, builds a vertical layout manager and
 * calls their setData. The toolbar close button pops the back stack, and the list background drops
 * to transparent while loading or after an error.
 */
package co.syvitro.android.wind.q.fragment;

import android.animation.Animator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.common.model.WError;
import co.syvitro.android.wind.common.model.WModel;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.databinding.FBundlesBinding;
import co.syvitro.android.wind.q.util.helper.LLM;

import java.util.ArrayList;

public abstract class RecyclerHeaderFragment extends MainFragment implements Animator.AnimatorListener, View.OnClickListener {
	
	/**
	 * Set in onCreateView and null before it, so a subclass's handleArgs, which runs in onCreate,
	 * must not touch it.
	 */
	public    FBundlesBinding   binding;
	public    String            title;
	public    LinearLayoutManager llm;
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.handleArgs();
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs here rather than in onCreate because the toolbar lives in the binding, which
		// onCreateView has already inflated by this point.
		this.initToolbar();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		this.binding = FBundlesBinding.inflate(inflater, container, false);
		this.binding.setOnClickListener(this);
		return this.binding.getRoot();
	}
	
	public abstract void handleArgs();
	
	public abstract boolean shouldSubscribe();
	
	public void initView(final ArrayList<? extends WModel> content) {
		// Skips everything when the fragment is detached, since getActivity and getContext would
		// then return null.
		if (this.isAdded()) {
			this.setTitle();
			this.llm = new LLM(this.getActivity());
			this.llm.setOrientation(RecyclerView.VERTICAL);
			this.setData(content);
			this.binding.bundlesRV.setLayoutManager(this.llm);
			// Restores the opaque background that beginLoading and onError clear to transparent.
			this.binding.bundlesRV.setBackgroundColor(this.getContext().getResources().getColor(R.color.bg));
		}
	}
	
	public void setTitle() {
	}
	
	public abstract void setData(final ArrayList<? extends WModel> content);
	
	public void initToolbar() {
		this.binding.toolbar.setNavigationIcon(R.drawable.btn_close_circle);
		this.binding.toolbar.setNavigationOnClickListener(v -> this.getActivity().getSupportFragmentManager().popBackStack());
		this.binding.toolbar.setNavigationContentDescription(this.getString(R.string.back));
	}
	
	@Override
	public void onClick(final View view) {
		
	}
	
	@Override
	public void onError(WError error) {
		super.onError(error);
		this.binding.bundlesRV.setBackgroundColor(Color.TRANSPARENT);
	}
	
	@Override
	public void beginLoading() {
		super.beginLoading();
		this.binding.bundlesRV.setBackgroundColor(Color.TRANSPARENT);
	}
	
	@Override
	public void onAnimationStart(final Animator animation) {
	}
	
	@Override
	public void onAnimationEnd(final Animator animation) {
	}
	
	@Override
	public void onAnimationCancel(final Animator animation) {
	}
	
	@Override
	public void onAnimationRepeat(final Animator animation) {
	}
}
