package com.lansano.app.android.huijiahealth.ui.mutualaid;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.os.BundleKt;

import com.lansano.app.android.ImageLoader;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.data.entity.BalanceRemark;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.TuplesKt;

@Metadata(mv = {1, 1, 10}, bv = {1, 0, 2}, k = 1, d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\u0018\0 \t2\u00020\u0001:\u0001\tB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0014J\b\u0010\u0007\u001a\u00020\bH\u0014\u00a8\u0006\n"}, d2 = {"Lcom/lansano/app/android/huijiahealth/ui/mutualaid/ExplanationDialogFragment;", "Lcom/lansano/app/android/huijiahealth/ui/CenterDialogFragment;", "()V", "afterCreated", "", "savedInstanceState", "Landroid/os/Bundle;", "getLayoutId", "", "Companion", "app_anzhiRelease"})
public final class ExplanationDialogFragment extends com.lansano.app.android.huijiahealth.ui.CenterDialogFragment {
    @org.jetbrains.annotations.NotNull()
    private static final java.lang.String TAG = ExplanationDialogFragment.class.getSimpleName();
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String DATA = "data";
    private java.util.HashMap _$_findViewCache;
    public static final com.lansano.app.android.huijiahealth.ui.mutualaid.ExplanationDialogFragment.Companion Companion = new Companion();
    
    @java.lang.Override()
    protected void afterCreated(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        android.os.Bundle arguments = getArguments();
        BalanceRemark balanceRemark;
        if (arguments != null) {
            balanceRemark = (BalanceRemark) arguments.getParcelable(DATA);
        } else {
            balanceRemark = null;
        }
        if (balanceRemark != null) {
            TextView explanationTextTitle = (TextView) _$_findCachedViewById(R.id.explanationTextTitle);
            explanationTextTitle.setText(balanceRemark.getTitle());
            ImageView explanationImage = (ImageView) _$_findCachedViewById(R.id.explanationImage);
            // mask 2: the int argument takes its default value
            ImageLoader.loadImage(explanationImage, balanceRemark.getPicUrl());
        }
        ((TextView) _$_findCachedViewById(R.id.explanationTextGotIt)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
    
    @java.lang.Override()
    protected int getLayoutId() {
        return R.layout.fragment_explanation_dialog;
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
    
    public ExplanationDialogFragment() {
        super();
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String getTAG() {
        return TAG;
    }
    
    @java.lang.Override()
    public android.view.View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
    
    @java.lang.Override()
    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }
    
    @kotlin.Metadata(mv = {1, 1, 10}, bv = {1, 0, 2}, k = 1, d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\b\u001a\u00020\t2\b\u0010\n\u001a\u0004\u0018\u00010\u000bR\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u0011\u0010\u0005\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\f"}, d2 = {"Lcom/lansano/app/android/huijiahealth/ui/mutualaid/ExplanationDialogFragment$Companion;", "", "()V", "DATA", "", "TAG", "getTAG", "()Ljava/lang/String;", "newInstance", "Lcom/lansano/app/android/huijiahealth/ui/mutualaid/ExplanationDialogFragment;", "balanceRemark", "Lcom/lansano/app/android/huijiahealth/data/entity/BalanceRemark;", "app_anzhiRelease"})
    public static final class Companion {
        
        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getTAG() {
            return ExplanationDialogFragment.getTAG();
        }
        
        @org.jetbrains.annotations.NotNull()
        public final com.lansano.app.android.huijiahealth.ui.mutualaid.ExplanationDialogFragment newInstance(@org.jetbrains.annotations.Nullable()
        com.lansano.app.android.huijiahealth.data.entity.BalanceRemark balanceRemark) {
            ExplanationDialogFragment fragment = new ExplanationDialogFragment();
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to(DATA, balanceRemark)));
            return fragment;
        }
        
        private Companion() {
            super();
        }
    }
}
