package com.lansano.app.android.huijiahealth.ui.record;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.wuhenzhizao.adapter.holder.RecyclerViewHolder;
import com.wuhenzhizao.adapter.listener.OnBindListener;
import com.wuhenzhizao.adapter.RecyclerViewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.databinding.RecordBinding;
import com.lansano.app.android.huijiahealth.data.entity.Record;
import com.lansano.app.android.huijiahealth.data.entity.RecordBean;
import com.lansano.app.android.huijiahealth.data.entity.RecordData;
import com.lansano.app.android.huijiahealth.data.entity.Subject;
import com.lansano.app.android.huijiahealth.ui.BaseActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
        k = 1,
        mv = {1, 1, 10},
        bv = {1, 0, 2},
        d1 = "\0L\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u0013\u001a\u00020\u0014H\u0002J\b\u0010\u0015\u001a\u00020\u0014H\u0002J\b\u0010\u0016\u001a\u00020\bH\u0014J\u0012\u0010\u0017\u001a\u00020\u00142\b\u0010\u0018\u001a\u0004\u0018\u00010\u0019H\u0014J\u0018\u0010\u001a\u001a\u00020\u00142\u0006\u0010\u001b\u001a\u00020\u001c2\u0006\u0010\u001d\u001a\u00020\bH\u0002R\u0014\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\t\u001a\u00020\nX\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u000e\u0010\u000f\u001a\u00020\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0012X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u001e",
        d2 = {"Lcom/lansano/app/android/huijiahealth/ui/record/RechargeRecordActivity;", "Lcom/lansano/app/android/huijiahealth/ui/BaseActivity;", "Lcom/lansano/app/android/huijiahealth/databinding/ActivityRecordBinding;", "()V", "adapter", "Lcom/wuhenzhizao/adapter/RecyclerViewAdapter;", "", "currentPage", "", "id", "", "getId", "()Ljava/lang/String;", "setId", "(Ljava/lang/String;)V", "isRefresh", "", "viewModel", "Lcom/lansano/app/android/huijiahealth/ui/record/RecordViewModel;", "bindAdapter", "", "bindListener", "getLayoutId", "onCreated", "savedInstanceState", "Landroid/os/Bundle;", "onViewHolderBind", "holder", "Lcom/wuhenzhizao/adapter/holder/RecyclerViewHolder;", "position", "app_anzhiRelease"}
)
public class RechargeRecordActivity extends BaseActivity<RecordBinding> {
    private HashMap _$_findViewCache;
    @NotNull
    public String id;
    private RecordViewModel viewModel;
    private RecyclerViewAdapter<Object> adapter;
    private int currentPage = 1;
    private boolean isRefresh = true;

    // Static accessors to the private state, used by the adapter property reference.
    @NotNull
    public static final RecyclerViewAdapter access$getAdapter$p(RechargeRecordActivity activity) {
        RecyclerViewAdapter adapter = activity.adapter;
        if(adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        return adapter;
    }

    public static final void access$setAdapter$p(RechargeRecordActivity activity, @NotNull RecyclerViewAdapter adapter) {
        activity.adapter = adapter;
    }

    public static final void access$setAdapter$lp(RechargeRecordActivity activity, @NotNull RecyclerViewAdapter adapter) {
        activity.adapter = adapter;
    }

    // Returns the adapter without the initialization check.
    @NotNull
    public static final RecyclerViewAdapter access$getAdapter$lp(RechargeRecordActivity activity) {
        return activity.adapter;
    }

    public static final int access$getCurrentPage$p(RechargeRecordActivity activity) {
        return activity.currentPage;
    }

    public static final void access$setCurrentPage$p(RechargeRecordActivity activity, int currentPage) {
        activity.currentPage = currentPage;
    }

    public static final boolean access$isRefresh$p(RechargeRecordActivity activity) {
        return activity.isRefresh;
    }

    public static final void access$setRefresh$p(RechargeRecordActivity activity, boolean isRefresh) {
        activity.isRefresh = isRefresh;
    }

    @NotNull
    public static final RecordViewModel access$getViewModel$p(RechargeRecordActivity activity) {
        RecordViewModel viewModel = activity.viewModel;
        if(viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return viewModel;
    }

    public static final void access$setViewModel$p(RechargeRecordActivity activity, @NotNull RecordViewModel viewModel) {
        activity.viewModel = viewModel;
    }

    public static final void access$initAdapter(RechargeRecordActivity activity) {
        activity.initAdapter();
    }

    public static final void access$bindItem(RechargeRecordActivity activity, @NotNull RecyclerViewHolder holder, int position) {
        activity.bindItem(holder, position);
    }

    @NotNull
    public final String getId() {
        String value = this.id;
        if(value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("id");
        }

        return value;
    }

    public final void setId(@NotNull String id) {
        Intrinsics.checkParameterIsNotNull(id, "<set-?>");
        this.id = id;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        this.viewModel = ViewModelProviders.of(this).get(RecordViewModel.class);
        String stringExtra = this.getIntent().getStringExtra("id");
        Intrinsics.checkExpressionValueIsNotNull(stringExtra, "intent.getStringExtra(ID)");
        this.id = stringExtra;
        TextView titleView = (TextView)this._$_findCachedViewById(R.id.textTitle);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "textTitle");
        titleView.setText(this.recordTitle());
        RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.recordRecycler);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recordRecycler");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.bindRefreshListener();
        ((SmartRefreshLayout)this._$_findCachedViewById(R.id.recordRefresh)).autoRefresh();
        RecordViewModel recordViewModel = this.viewModel;
        if(recordViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        recordViewModel.getRecord().observe(this, new Observer<RecordBean>() {
            @Override
            public final void onChanged(@Nullable RecordBean it) {
                if(it != null) {
                    RecordData data = it.getData();
                    final ArrayList records = new ArrayList();
                    Iterator iterator = data.getList().iterator();

                    while(iterator.hasNext()) {
                        Record record = (Record)iterator.next();
                        records.add(record);
                    }

                    List recordList = records;
                    boolean hasMore = data.getHasMore() == 1;
                    if(isRefresh) {
                        String subjectTitle = RechargeRecordActivity.this.recordTitle();
                        Intrinsics.checkExpressionValueIsNotNull(subjectTitle, "getString(R.string.recharge_record)");
                        recordList.add(0, new Subject(subjectTitle));
                        if(adapter == null) {
                            RechargeRecordActivity.this.initAdapter();
                        }

                        com.wuhenzhizao.adapter.extension.ItemsKt.setItems(RechargeRecordActivity.access$getAdapter$p(RechargeRecordActivity.this), recordList);
                        ((SmartRefreshLayout)RechargeRecordActivity.this._$_findCachedViewById(R.id.recordRefresh)).finishRefresh();
                        ((SmartRefreshLayout)RechargeRecordActivity.this._$_findCachedViewById(R.id.recordRefresh)).setNoMoreData(false);
                    } else {
                        com.wuhenzhizao.adapter.extension.ItemsKt.putItems(RechargeRecordActivity.access$getAdapter$p(RechargeRecordActivity.this), recordList);
                        if(hasMore) {
                            ((SmartRefreshLayout)RechargeRecordActivity.this._$_findCachedViewById(R.id.recordRefresh)).finishLoadMore();
                        } else {
                            ((SmartRefreshLayout)RechargeRecordActivity.this._$_findCachedViewById(R.id.recordRefresh)).finishLoadMoreWithNoMoreData();
                        }
                    }
                } else if(isRefresh) {
                    // A failed request posts null: end the refresh, or end the load-more and give its page back
                    ((SmartRefreshLayout)RechargeRecordActivity.this._$_findCachedViewById(R.id.recordRefresh)).finishRefresh();
                } else {
                    ((SmartRefreshLayout)RechargeRecordActivity.this._$_findCachedViewById(R.id.recordRefresh)).finishLoadMore();
                    currentPage--;
                }

            }
        });
    }

    // 页面标题与记录来源，交易记录页覆盖这两处
    protected String recordTitle() {
        return this.getString(R.string.recharge_record);
    }

    protected void loadRecord() {
        access$getViewModel$p(this).rechargeRecord(getId(), currentPage);
    }

    private final void bindRefreshListener() {
        ((SmartRefreshLayout)this._$_findCachedViewById(R.id.recordRefresh)).setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NotNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                Intrinsics.checkParameterIsNotNull(refreshlayout, "refreshlayout");
                if(!isRefresh) {
                    currentPage = 1;
                    isRefresh = true;
                }

                RechargeRecordActivity.this.loadRecord();
            }

            @Override
            public void onLoadMore(@NotNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                Intrinsics.checkParameterIsNotNull(refreshlayout, "refreshlayout");
                RechargeRecordActivity.access$setCurrentPage$p(RechargeRecordActivity.this, RechargeRecordActivity.this.currentPage + 1);
                if(isRefresh) {
                    isRefresh = false;
                }

                RechargeRecordActivity.this.loadRecord();
            }
        });
    }

    private final void initAdapter() {
        RecyclerViewAdapter adapter = new RecyclerViewAdapter<>(this);
        adapter.setOnViewTypeListener(new com.wuhenzhizao.adapter.listener.OnViewTypeListener() {
            @Override
            public int getLayoutId(int position) {
                Object item = RechargeRecordActivity.access$getAdapter$p(RechargeRecordActivity.this).getItem(position);
                int layoutId;
                if(item instanceof Subject) {
                    layoutId = R.layout.item_record_subject;
                } else if(item instanceof Record) {
                    layoutId = R.layout.item_record;
                } else {
                    layoutId = 0;
                }

                return layoutId;
            }
        });
        adapter.setOnBindListener(new OnBindListener() {
            @Override
            public void onBind(Object model, int position, @Nullable List payloads) {
                RechargeRecordActivity.this.bindItem((RecyclerViewHolder)model, position);
            }
        });
        RecyclerViewAdapter builtAdapter = (RecyclerViewAdapter)com.wuhenzhizao.adapter.RecyclerViewAdapterKt.attach(adapter, ((RecordBinding)this.getBinding()).recordRecycler);
        this.adapter = builtAdapter;
    }

    private final void bindItem(RecyclerViewHolder holder, int position) {
        RecyclerViewAdapter adapter = this.adapter;
        if(adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        Object item = adapter.getItem(position);
        if(item instanceof Subject) {
            TextView subjectView = holder.getView(R.id.recordSubjectText);
            String subject = ((Subject)item).getSubject();
            subjectView.setText(subject);
        } else if(item instanceof Record) {
            TextView dateView = holder.getView(R.id.recordTextDate);
            Object[] dateArgs = new Object[]{((Record)item).getWeekTime(), ((Record)item).getAddTime()};
            dateView.setText(this.getString(R.string.format, dateArgs));
            TextView nameView = holder.getView(R.id.recordTextName);
            String text = ((Record)item).getName();
            nameView.setText(text);
            TextView descView = holder.getView(R.id.recordTextDesc);
            text = ((Record)item).getSubject();
            descView.setText(text);
            TextView moneyView = holder.getView(R.id.recordTextMoney);
            text = this.getString(R.string.format_yuan, ((Record)item).getMoney());
            moneyView.setText(text);
        }

    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(viewId));
        if(view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(Integer.valueOf(viewId), view);
        }

        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
    }
}
