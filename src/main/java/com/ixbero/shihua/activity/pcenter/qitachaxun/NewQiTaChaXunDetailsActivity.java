/*
 * Shows a searchable, paged list of records for one query category, and opens a category-specific
 * detail activity for a tapped row, passing that row's ids as extras. The category comes from the
 * "menuid" Intent extra, and each supported id maps to one request method. That method builds a
 * Pager with its own URL, row adapter and Gson target type. These methods run once from initView
 * with no filter, then again from the Enter key, from the search text view, and from the text
 * watcher when the field is cleared. Each request replaces the shared pager field, while its
 * listener keeps its own adapter and reads the hint text from its own Pager's json.
 */
package com.ixbero.shihua.activity.pcenter.qitachaxun;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.pcenter.celue.CeLueShenHedActivity;
import com.ixbero.shihua.activity.pcenter.dangan.DangAnShenHedActivity;
import com.ixbero.shihua.activity.pcenter.jiandang.ModifyJianDangShenHedActivity;
import com.ixbero.shihua.activity.pcenter.jiayouka.JiaYouKaShenHedActivity;
import com.ixbero.shihua.activity.pcenter.jiayouzhan.shenpied.JiaYouZhanShenHedActivity;
import com.ixbero.shihua.activity.pcenter.youhui.YouHuiShenHedActivity;
import com.ixbero.shihua.activity.pcenter.zhanfa.ZhanFaShenHedActivity;
import com.ixbero.shihua.activity.pcenter.zijin.ZiJinShenHedActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.JiaYouKaListAdapter;
import com.ixbero.shihua.adapter.JiaYouZhanListAdapter;
import com.ixbero.shihua.adapter.SHCeLueAdapter;
import com.ixbero.shihua.adapter.SHDangAnAdapter;
import com.ixbero.shihua.adapter.YouHuiListAdapter;
import com.ixbero.shihua.adapter.ZhanFaListAdapter;
import com.ixbero.shihua.adapter.ZiJinChaXunAdapter;
import com.ixbero.shihua.bean.CeLueOrder;
import com.ixbero.shihua.bean.DangAnOrder;
import com.ixbero.shihua.bean.JiaYouKaShenHe;
import com.ixbero.shihua.bean.JiaYouZhanShenHe;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.YouHuiShenHe;
import com.ixbero.shihua.bean.ZhanFaShenHe;
import com.ixbero.shihua.bean.ZiJinShenHe;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

public class NewQiTaChaXunDetailsActivity extends BaseActivity {

	/**
	 * Gets a new adapter and LinearLayoutManager from whichever load callback ran last, so the
	 * list shows that callback's rows.
	 */
	@ViewInject(R.id.fg_yk_order_refresh_recyclerView)
	private RecyclerView mRecyclerView;// 列表控件

	/**
	 * Passed to each new Pager through setRefreshLayout, so every search hands the same refresh
	 * control to the Pager it builds.
	 */
	@ViewInject(R.id.fg_yk_order_mrl)
	private MaterialRefreshLayout mRefreshLayout;// 刷新控件

	@ViewInject(R.id.ac_customer_title)
	private CustomTitle customTitle;

	/**
	 * Its hint is replaced by initHint after each load, using the query_name the server sends for
	 * the current category.
	 */
	@ViewInject(R.id.ac_jiashiyuanguanli_serach)
	private EditText editSearch;

	@ViewInject(R.id.ac_sousuo_text)
	private TextView textSearch;

	/**
	 * Holds the latest Pager only; each request method overwrites it and then calls request() on
	 * the Pager it just built.
	 */
	private Pager pager;

	/**
	 * Selects the category; it is read once in initView and compared as a string in each of the
	 * four dispatch chains.
	 */
	private String menuId = "";
	private String title = "";

	/**
	 * Trimmed search text shared by the listeners. It is null until the user first presses Enter,
	 * taps search or edits the field, so the first load from initView sends no query_value
	 * parameter.
	 */
	private String query_value;

	@Override
	protected void initLayout(Bundle bundle) {
		// Layout must hold every view injected above, since the listeners and request methods use
		// them without checks.
		setContentView(R.layout.activity_new_qitachaxundetails);
	}

	@Override
	protected void initView(Bundle bundle) {
		// Both extras must be present: getExtras() is used without a check, and menuId.equals is
		// called on the value read here. An id not listed below starts no request, so the list
		// stays empty.
		title = getIntent().getExtras().getString("qitachaxuntitle");
		menuId = getIntent().getExtras().getString("menuid");
		customTitle.setTitle(title);
		// Initial load: query_value is still null here, which each request method treats like an
		// empty string, so the filter is left out. The same id chain is repeated in the three
		// search listeners below, and all four must be kept in step when a category is added.
		if (menuId.equals("5")) {// 资金
			requestQiTaData(query_value);
		} else if (menuId.equals("6")) {// 加油卡
			requestJiaYouKaData(query_value);
		} else if (menuId.equals("7")) {// 加油站
			requestJiaYouZhanData(query_value);
		} else if (menuId.equals("8")) {
			requestZhanFaData(query_value);
		} else if (menuId.equals("9")) {// 优惠
			requestYouHuiData(query_value);
		} else if (menuId.equals("10")) {// 策略
			requestCeLueData(query_value);
		} else if (menuId.equals("11")) {// 档案
			requestDangAnData(query_value);
		} else if (menuId.equals("19")) {
			requestJianDangData(query_value);
		}
	}

	/**
	 * Left empty; the first data load is started from initView once menuId is known.
	 */
	@Override
	protected void initData() {

	}

	@Override
	protected void initListener() {
		// The back arrow in the custom title closes this screen, the same as the hardware back key
		// handled in onKeyDown.
		customTitle.getBack().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NewQiTaChaXunDetailsActivity.this.finish();
			}
		});

		// Treats the keyboard's Enter key as the search action for the current category.
		editSearch.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the key-up of Enter searches, so one press triggers one request rather than
				// one for down and one for up. The soft keyboard is hidden before the request so
				// it does not cover the results.
				if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
					((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(NewQiTaChaXunDetailsActivity.this.getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);

					// The trimmed text is stored in the shared field so the request methods and
					// the text watcher see the same value. Text made only of spaces counts as
					// empty and clears the filter.
					query_value = editSearch.getText().toString().trim();
					if (menuId.equals("5")) {// 资金
						requestQiTaData(query_value);
					} else if (menuId.equals("6")) {// 加油卡
						requestJiaYouKaData(query_value);
					} else if (menuId.equals("7")) {// 加油站
						requestJiaYouZhanData(query_value);
					} else if (menuId.equals("8")) {
						requestZhanFaData(query_value);
					} else if (menuId.equals("9")) {// 优惠
						requestYouHuiData(query_value);
					} else if (menuId.equals("10")) {// 策略
						requestCeLueData(query_value);
					} else if (menuId.equals("11")) {// 档案
						requestDangAnData(query_value);
					} else if (menuId.equals("19")) {
						requestJianDangData(query_value);
					}
					// Consuming Enter keeps the EditText from handling it itself; returning false
					// for other keys leaves normal typing untouched.
					return true;
				}
				return false;
			}
		});

		// 输入监听
		editSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Non-empty edits only update query_value and start no search, so typing does not
				// fire a request per keystroke; a filtered search still needs Enter or the search
				// text.
				query_value = s.toString().trim();
				// 查询条件清空后，重新查询全部数据
				if (TextUtils.isEmpty(query_value)) {
					if (menuId.equals("5")) {// 资金
						requestQiTaData(query_value);
					} else if (menuId.equals("6")) {// 加油卡
						requestJiaYouKaData(query_value);
					} else if (menuId.equals("7")) {// 加油站
						requestJiaYouZhanData(query_value);
					} else if (menuId.equals("8")) {
						requestZhanFaData(query_value);
					} else if (menuId.equals("9")) {// 优惠
						requestYouHuiData(query_value);
					} else if (menuId.equals("10")) {// 策略
						requestCeLueData(query_value);
					} else if (menuId.equals("11")) {// 档案
						requestDangAnData(query_value);
					} else if (menuId.equals("19")) {
						requestJianDangData(query_value);
					}
				}
			}
		});

		// 点击查询监听
		textSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Runs the same search as Enter but leaves the keyboard open; an empty field here
				// reloads the unfiltered list.
				query_value = editSearch.getText().toString().trim();
				if (menuId.equals("5")) {// 资金
					requestQiTaData(query_value);
				} else if (menuId.equals("6")) {// 加油卡
					requestJiaYouKaData(query_value);
				} else if (menuId.equals("7")) {// 加油站
					requestJiaYouZhanData(query_value);
				} else if (menuId.equals("8")) {
					requestZhanFaData(query_value);
				} else if (menuId.equals("9")) {// 优惠
					requestYouHuiData(query_value);
				} else if (menuId.equals("10")) {// 策略
					requestCeLueData(query_value);
				} else if (menuId.equals("11")) {// 档案
					requestDangAnData(query_value);
				} else if (menuId.equals("19")) {
					requestJianDangData(query_value);
				}
			}
		});
	}

	// 资金查询
	private void requestQiTaData(String query_value) {
		// The parameter map starts empty and gets query_value only for non-empty text, so both
		// null and "" request the full list. Every request method below follows this rule.
		HashMap<String, Object> params = new HashMap<>();
		if (!TextUtils.isEmpty(query_value)) {
			params.put("query_value", query_value);
		}
		// Each search builds a new Pager and replaces the field. load() reads the json of the Pager
		// built by this call, not the field that later searches overwrite.
		final Pager[] ownPager = new Pager[1];
		// In the builder, the params and URL pick the data set, setLoadMore(true) turns on paging
		// past the first page, and setRefreshLayout hands over the shared refresh control. The
		// anonymous TypeToken subclass keeps the generic Page<ZiJinShenHe> type at runtime so Gson
		// can parse responses into that bean class.
		pager = ownPager[0] = new Pager().newBuidler().putParams(params).setUrl(Contants.API.ZIJINCHAXUNLIST).setLoadMore(true)
				.setOnPageListener(new Pager.OnPageListener() {

					// Owned by this listener alone. load creates it and refresh and loadMore use
					// it, so those two rely on load having run first on the same listener.
					private ZiJinChaXunAdapter mAdatper;// 适配器

					@Override
					public void load(List data, int totalPage) {
						// The response json is expected to carry a query_name field that becomes
						// the search hint, so the hint can differ per category.
						initHint(ownPager[0].json);
						// Each load makes a new adapter over that page's rows; the click listener
						// below is attached to that adapter.
						mAdatper = new ZiJinChaXunAdapter(NewQiTaChaXunDetailsActivity.this, R.layout.item_chaxun_zijin, data);
						mRecyclerView.setAdapter(mAdatper);
						mRecyclerView.setLayoutManager(new LinearLayoutManager(NewQiTaChaXunDetailsActivity.this));
						mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
							@Override
							public void onItemClick(View view, int position) {
								// The row is looked up through mAdatper.getDatas() at click time,
								// so a row added by loadMore or replaced by refresh resolves to
								// its current data. The order_type extra "5" equals the menuId
								// that selects this method.
								Intent intent = new Intent(NewQiTaChaXunDetailsActivity.this, ZiJinShenHedActivity.class);
								intent.putExtra("order_type", "5");
								intent.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());
								intent.putExtra("JOBID", mAdatper.getDatas().get(position).getJob_id());
								intent.putExtra("approve_id", mAdatper.getDatas().get(position).getApprove_id());
								intent.putExtra("level_id", mAdatper.getDatas().get(position).getLevel_id());
								intent.putExtra("approvestate", mAdatper.getDatas().get(position).getApprove_state());
								startActivity(intent);
							}
						});
					}

					@Override
					public void refresh(List data, int totalPage) {
						// refreshData replaces the rows, and scrolling to 0 brings the top of the
						// new first page into view.
						mAdatper.refreshData(data);
						mRecyclerView.scrollToPosition(0);
					}

					@Override
					public void loadMore(List data, int totalPage) {
						mAdatper.loadMoreData(data);
						// Scrolls to the last row of the grown list, so the newly appended page is in view.
						mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
					}
				}).setRefreshLayout(mRefreshLayout).build(this, new TypeToken<Page<ZiJinShenHe>>() {
				}.getType());
		pager.request();
	}

	// 加油站查询
	private void requestJiaYouZhanData(String query_value) {
		HashMap<String, Object> params = new HashMap<>();
		if (!TextUtils.isEmpty(query_value)) {
			params.put("query_value", query_value);
		}
		final Pager[] ownPager = new Pager[1];
		// Same flow as the funds query. It differs in URL, adapter, row layout, bean type, detail
		// activity and order_type.
		pager = ownPager[0] = new Pager().newBuidler().putParams(params).setUrl(Contants.API.CHAXUNJIAYOUZHANLIST).setLoadMore(true)
				.setOnPageListener(new Pager.OnPageListener() {

					private JiaYouZhanListAdapter mAdatper;// 适配器

					@Override
					public void load(List data, int totalPage) {
						initHint(ownPager[0].json);
						mAdatper = new JiaYouZhanListAdapter(NewQiTaChaXunDetailsActivity.this, R.layout.item_shenhe_jiayouzhan, data);
						mRecyclerView.setAdapter(mAdatper);
						mRecyclerView.setLayoutManager(new LinearLayoutManager(NewQiTaChaXunDetailsActivity.this));
						mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
							@Override
							public void onItemClick(View view, int position) {
								Intent intent = new Intent(NewQiTaChaXunDetailsActivity.this, JiaYouZhanShenHedActivity.class);
								// order_type "7" matches the menuId that routes here.
								intent.putExtra("order_type", "7");
								intent.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());
								intent.putExtra("JOBID", mAdatper.getDatas().get(position).getJob_id());
								intent.putExtra("approve_id", mAdatper.getDatas().get(position).getApprove_id());
								intent.putExtra("level_id", mAdatper.getDatas().get(position).getLevel_id());
								intent.putExtra("approvestate", mAdatper.getDatas().get(position).getApprove_state());
								startActivity(intent);
							}
						});
					}

					@Override
					public void refresh(List data, int totalPage) {
						mAdatper.refreshData(data);
						mRecyclerView.scrollToPosition(0);
					}

					@Override
					public void loadMore(List data, int totalPage) {
						mAdatper.loadMoreData(data);
						mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
					}
				}).setRefreshLayout(mRefreshLayout).build(this, new TypeToken<Page<JiaYouZhanShenHe>>() {
				}.getType());
		pager.request();
	}

	// 档案查询
	private void requestDangAnData(String query_value) {
		// Archive query: the same builder chain with the DANGANTIBAOCHAXUB URL and DangAnOrder
		// rows.
		HashMap<String, Object> params = new HashMap<>();
		if (!TextUtils.isEmpty(query_value)) {
			params.put("query_value", query_value);
		}

		final Pager[] ownPager = new Pager[1];
		pager = ownPager[0] = new Pager().newBuidler().putParams(params).setUrl(Contants.API.DANGANTIBAOCHAXUB).setLoadMore(true)
				.setOnPageListener(new Pager.OnPageListener() {
					private SHDangAnAdapter mAdatper;// 适配器

					@Override
					public void load(List data, int totalPage) {
						initHint(ownPager[0].json);
						mAdatper = new SHDangAnAdapter(NewQiTaChaXunDetailsActivity.this, R.layout.item_shenhe_dangan, data);
						mRecyclerView.setAdapter(mAdatper);
						mRecyclerView.setLayoutManager(new LinearLayoutManager(NewQiTaChaXunDetailsActivity.this));
						mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
							@Override
							public void onItemClick(View view, int position) {
								// Unlike the ids 5 to 9, this intent carries no order_type extra;
								// only the five row ids are passed.
								Intent intent = new Intent(NewQiTaChaXunDetailsActivity.this, DangAnShenHedActivity.class);
								intent.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());
								intent.putExtra("JOBID", mAdatper.getDatas().get(position).getJob_id());
								intent.putExtra("approve_id", mAdatper.getDatas().get(position).getApprove_id());
								intent.putExtra("level_id", mAdatper.getDatas().get(position).getLevel_id());
								intent.putExtra("approvestate", mAdatper.getDatas().get(position).getApprove_state());
								startActivity(intent);
							}
						});
					}

					@Override
					public void refresh(List data, int totalPage) {
						mAdatper.refreshData(data);
						mRecyclerView.scrollToPosition(0);
					}

					@Override
					public void loadMore(List data, int totalPage) {
						mAdatper.loadMoreData(data);
						mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
					}
				}).setRefreshLayout(mRefreshLayout).build(this, new TypeToken<Page<DangAnOrder>>() {
				}.getType());
		// Called last, after build() has received the listener, the refresh layout and the type.
		pager.request();
	}

	// 优惠查询
	private void requestYouHuiData(String query_value) {
		HashMap<String, Object> params = new HashMap<>();
		if (!TextUtils.isEmpty(query_value)) {
			params.put("query_value", query_value);
		}
		final Pager[] ownPager = new Pager[1];
		// Discount query, routed from menuId "9", with YouHuiShenHe rows parsed from the
		// CHAXUNYOUHUILIST URL.
		pager = ownPager[0] = new Pager().newBuidler().putParams(params).setUrl(Contants.API.CHAXUNYOUHUILIST).setLoadMore(true)
				.setOnPageListener(new Pager.OnPageListener() {
					private YouHuiListAdapter mAdatper;// 适配器

					@Override
					public void load(List data, int totalPage) {
						initHint(ownPager[0].json);
						mAdatper = new YouHuiListAdapter(NewQiTaChaXunDetailsActivity.this, R.layout.item_shenhe_youhui, data);
						mRecyclerView.setAdapter(mAdatper);
						mRecyclerView.setLayoutManager(new LinearLayoutManager(NewQiTaChaXunDetailsActivity.this));
						mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
							@Override
							public void onItemClick(View view, int position) {
								Intent intent = new Intent(NewQiTaChaXunDetailsActivity.this, YouHuiShenHedActivity.class);
								// order_type "9" again mirrors the menuId.
								intent.putExtra("order_type", "9");
								intent.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());
								intent.putExtra("JOBID", mAdatper.getDatas().get(position).getJob_id());
								intent.putExtra("approve_id", mAdatper.getDatas().get(position).getApprove_id());
								intent.putExtra("level_id", mAdatper.getDatas().get(position).getLevel_id());
								intent.putExtra("approvestate", mAdatper.getDatas().get(position).getApprove_state());
								startActivity(intent);
							}
						});
					}

					@Override
					public void refresh(List data, int totalPage) {
						mAdatper.refreshData(data);
						mRecyclerView.scrollToPosition(0);
					}

					@Override
					public void loadMore(List data, int totalPage) {
						mAdatper.loadMoreData(data);
						mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
					}
				}).setRefreshLayout(mRefreshLayout).build(this, new TypeToken<Page<YouHuiShenHe>>() {
				}.getType());
		pager.request();
	}

	// 加油卡查询
	private void requestJiaYouKaData(String query_value) {
		HashMap<String, Object> params = new HashMap<>();
		if (!TextUtils.isEmpty(query_value)) {
			params.put("query_value", query_value);
		}
		final Pager[] ownPager = new Pager[1];
		// Card query, routed from menuId "6", with JiaYouKaShenHe rows.
		pager = ownPager[0] = new Pager().newBuidler().putParams(params).setUrl(Contants.API.CHAXUNJIAYOUKALIST).setLoadMore(true)
				.setOnPageListener(new Pager.OnPageListener() {

					private JiaYouKaListAdapter mAdatper;// 适配器

					@Override
					public void load(List data, int totalPage) {
						initHint(ownPager[0].json);
						mAdatper = new JiaYouKaListAdapter(NewQiTaChaXunDetailsActivity.this, R.layout.item_shenhe_jiayouka, data);
						mRecyclerView.setAdapter(mAdatper);
						mRecyclerView.setLayoutManager(new LinearLayoutManager(NewQiTaChaXunDetailsActivity.this));
						mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
							@Override
							public void onItemClick(View view, int position) {
								Intent intent = new Intent(NewQiTaChaXunDetailsActivity.this, JiaYouKaShenHedActivity.class);
								// order_type "6" mirrors the menuId.
								intent.putExtra("order_type", "6");
								intent.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());
								intent.putExtra("JOBID", mAdatper.getDatas().get(position).getJob_id());
								intent.putExtra("approve_id", mAdatper.getDatas().get(position).getApprove_id());
								intent.putExtra("level_id", mAdatper.getDatas().get(position).getLevel_id());
								intent.putExtra("approvestate", mAdatper.getDatas().get(position).getApprove_state());
								// Only this category adds two more extras, "isxyh" and "iskaika",
								// taken from the row's getIs_new_customer and getIs_open_card,
								// giving eight extras in all, order_type included.
								intent.putExtra("isxyh", mAdatper.getDatas().get(position).getIs_new_customer());
								intent.putExtra("iskaika", mAdatper.getDatas().get(position).getIs_open_card());
								startActivity(intent);
							}
						});
					}

					@Override
					public void refresh(List data, int totalPage) {
						mAdatper.refreshData(data);
						mRecyclerView.scrollToPosition(0);
					}

					@Override
					public void loadMore(List data, int totalPage) {
						mAdatper.loadMoreData(data);
						mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
					}
				}).setRefreshLayout(mRefreshLayout).build(this, new TypeToken<Page<JiaYouKaShenHe>>() {
				}.getType());
		pager.request();
	}

	// 策略查询
	private void requestCeLueData(String query_value) {
		HashMap<String, Object> params = new HashMap<>();
		if (!TextUtils.isEmpty(query_value)) {
			params.put("query_value", query_value);
		}
		final Pager[] ownPager = new Pager[1];
		// Strategy query, routed from menuId "10"; like the archive query, it sends no order_type
		// when a row is opened.
		pager = ownPager[0] = new Pager().newBuidler().putParams(params).setUrl(Contants.API.CELUECHAXUNLIST).setLoadMore(true)
				.setOnPageListener(new Pager.OnPageListener() {

					private SHCeLueAdapter mAdatper;// 适配器

					@Override
					public void load(List data, int totalPage) {
						initHint(ownPager[0].json);
						mAdatper = new SHCeLueAdapter(NewQiTaChaXunDetailsActivity.this, R.layout.item_shenhe_celue,
								data);
						mRecyclerView.setAdapter(mAdatper);
						mRecyclerView.setLayoutManager(new LinearLayoutManager(NewQiTaChaXunDetailsActivity.this));
						mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
							@Override
							public void onItemClick(View view, int position) {
								Intent intent = new Intent(NewQiTaChaXunDetailsActivity.this, CeLueShenHedActivity.class);
								intent.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());
								intent.putExtra("JOBID", mAdatper.getDatas().get(position).getJob_id());
								intent.putExtra("approve_id", mAdatper.getDatas().get(position).getApprove_id());
								intent.putExtra("level_id", mAdatper.getDatas().get(position).getLevel_id());
								intent.putExtra("approvestate", mAdatper.getDatas().get(position).getApprove_state());
								startActivity(intent);
							}
						});
					}

					@Override
					public void refresh(List data, int totalPage) {
						mAdatper.refreshData(data);
						mRecyclerView.scrollToPosition(0);
					}

					@Override
					public void loadMore(List data, int totalPage) {
						mAdatper.loadMoreData(data);
						mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
					}
				}).setRefreshLayout(mRefreshLayout).build(this, new TypeToken<Page<CeLueOrder>>() {
				}.getType());
		pager.request();
	}

	/**
	 * Handles menuId "8" with the same builder chain, using the CHAXUNZHANFALIST URL and
	 * ZhanFaShenHe rows.
	 */
	private void requestZhanFaData(String query_value) {
		HashMap<String, Object> params = new HashMap<>();
		if (!TextUtils.isEmpty(query_value)) {
			params.put("query_value", query_value);
		}
		final Pager[] ownPager = new Pager[1];
		pager = ownPager[0] = new Pager().newBuidler().putParams(params).setUrl(Contants.API.CHAXUNZHANFALIST).setLoadMore(true)
				.setOnPageListener(new Pager.OnPageListener() {

					private ZhanFaListAdapter mAdatper;// 适配器

					@Override
					public void load(List data, int totalPage) {
						initHint(ownPager[0].json);
						mAdatper = new ZhanFaListAdapter(NewQiTaChaXunDetailsActivity.this, R.layout.item_shenhe_zhanfa, data);
						mRecyclerView.setAdapter(mAdatper);
						mRecyclerView.setLayoutManager(new LinearLayoutManager(NewQiTaChaXunDetailsActivity.this));
						mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
							@Override
							public void onItemClick(View view, int position) {
								Intent intent = new Intent(NewQiTaChaXunDetailsActivity.this, ZhanFaShenHedActivity.class);
								// order_type "8" mirrors the menuId.
								intent.putExtra("order_type", "8");
								intent.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());
								intent.putExtra("JOBID", mAdatper.getDatas().get(position).getJob_id());
								intent.putExtra("approve_id", mAdatper.getDatas().get(position).getApprove_id());
								intent.putExtra("level_id", mAdatper.getDatas().get(position).getLevel_id());
								intent.putExtra("approvestate", mAdatper.getDatas().get(position).getApprove_state());
								startActivity(intent);
							}
						});
					}

					@Override
					public void refresh(List data, int totalPage) {
						mAdatper.refreshData(data);
						mRecyclerView.scrollToPosition(0);
					}

					@Override
					public void loadMore(List data, int totalPage) {
						mAdatper.loadMoreData(data);
						mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
					}
				}).setRefreshLayout(mRefreshLayout).build(this, new TypeToken<Page<ZhanFaShenHe>>() {
				}.getType());
		pager.request();
	}

	/**
	 * Handles menuId "19". It reuses the archive adapter, row layout and DangAnOrder type, so its
	 * rows look like archive rows, but it calls the MODIFYJIANDANGCHAXUN URL and opens
	 * ModifyJianDangShenHedActivity.
	 */
	private void requestJianDangData(String query_value) {
		HashMap<String, Object> params = new HashMap<>();
		if (!TextUtils.isEmpty(query_value)) {
			params.put("query_value", query_value);
		}
		final Pager[] ownPager = new Pager[1];
		pager = ownPager[0] = new Pager().newBuidler().putParams(params).setUrl(Contants.API.MODIFYJIANDANGCHAXUN).setLoadMore(true)
				.setOnPageListener(new Pager.OnPageListener() {

					// A separate instance from the archive query's adapter, though of the same
					// class, so switching between the two never shares rows.
					private SHDangAnAdapter mAdatper;// 适配器

					@Override
					public void load(List data, int totalPage) {
						initHint(ownPager[0].json);
						mAdatper = new SHDangAnAdapter(NewQiTaChaXunDetailsActivity.this, R.layout.item_shenhe_dangan, data);
						mRecyclerView.setAdapter(mAdatper);
						mRecyclerView.setLayoutManager(new LinearLayoutManager(NewQiTaChaXunDetailsActivity.this));
						mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
							@Override
							public void onItemClick(View view, int position) {
								// Passes the same five ids as the archive screen, with no
								// order_type.
								Intent intent = new Intent(NewQiTaChaXunDetailsActivity.this, ModifyJianDangShenHedActivity.class);
								intent.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());
								intent.putExtra("JOBID", mAdatper.getDatas().get(position).getJob_id());
								intent.putExtra("approve_id", mAdatper.getDatas().get(position).getApprove_id());
								intent.putExtra("level_id", mAdatper.getDatas().get(position).getLevel_id());
								intent.putExtra("approvestate", mAdatper.getDatas().get(position).getApprove_state());
								startActivity(intent);
							}
						});
					}

					@Override
					public void refresh(List data, int totalPage) {
						mAdatper.refreshData(data);
						mRecyclerView.scrollToPosition(0);
					}

					@Override
					public void loadMore(List data, int totalPage) {
						mAdatper.loadMoreData(data);
						mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
					}
				}).setRefreshLayout(mRefreshLayout).build(this, new TypeToken<Page<DangAnOrder>>() {
				}.getType());
		pager.request();
	}

	/**
	 * Sets the search hint from the response json. For example, a query_name of "X" gives the hint
	 * "请输入X" ("please enter X").
	 */
	private void initHint(String json) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			String query_name = jsonObject.getString("query_name");
			editSearch.setHint("请输入" + query_name);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes directly and returns true, so super.onKeyDown is not called for it; every
		// other key goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
