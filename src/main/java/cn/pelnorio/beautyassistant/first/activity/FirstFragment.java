/*
 * Builds a home screen from server data: a looping banner carousel, two horizontal poster strips,
 * seven category icons above a poster grid, and shortcut tiles that open pages in
 * AdvertiseActivity. onCreateView inflates the layout, binds views and wires listeners, but data
 * arrives only through initData, which runs when the fragment is shown again or when a request
 * with code 1000 returns. initData sends three independent requests. The index request fills model
 * and then the banner and strips, the user request caches profile flags in Hawk, and clickNun
 * loads the first category's grid. Category taps reuse clickNun, which moves the highlighted icon,
 * records gridPosition and, on success, replaces mModelList and the grid adapter; the grid's click
 * handler reads both fields.
 */
package cn.pelnorio.beautyassistant.first.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.commonactivity.AdvertiseActivity;
import cn.pelnorio.beautyassistant.commonactivity.BaseFragment;
import cn.pelnorio.beautyassistant.first.adapter.FirstGridAdapter;
import cn.pelnorio.beautyassistant.first.adapter.RecylAdapter;
import cn.pelnorio.beautyassistant.first.model.FristModel;
import cn.pelnorio.beautyassistant.first.model.GridModel;
import cn.pelnorio.beautyassistant.first.model.ZhuYeModel;
import cn.pelnorio.beautyassistant.utils.CallBackListener;
import cn.pelnorio.beautyassistant.utils.ImageUtils;
import cn.pelnorio.beautyassistant.utils.TotalUtils;
import cn.pelnorio.beautyassistant.utils.dialog.CommonDialog;
import cn.pelnorio.beautyassistant.utils.listviewUtils.OnRecyclerViewItemClickListener;
import cn.pelnorio.beautyassistant.utils.myViewPager.ADInfo;
import cn.pelnorio.beautyassistant.utils.myViewPager.CycleViewPager;
import cn.pelnorio.beautyassistant.utils.myViewPager.ViewFactory;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the click listener for every tile wired in initListener and as the callback passed to
 * both RecylAdapter instances; the callback body is empty, so any count those adapters report is
 * ignored.
 */
public class FirstFragment extends BaseFragment implements View.OnClickListener,CallBackListener{

    private RecyclerView mListView0,listview1;
    private View mView;
    private GridView gridview;
    private ImageView moring,konwledge,haibao,notice,sale,day,home;
    private RecylAdapter recylAdapter0,recylAdapter1;
    private CommonDialog mDialog,mDialog1,serviceDialog;
    private ImageView more0,more1,addimage;
    private FrameLayout mHead;
    private CycleViewPager cycleViewPager;
    private List<ImageView> lists;
    private List<ADInfo> infos;
    /**
     * Index, 0 to 6, of the category last chosen through clickNun; it decides which market page
     * the grid's trailing cell opens and matches the icon highlighted by changeColor.
     */
    private int gridPosition = 0;
    private LinearLayout lltarge;
    /**
     * Parsed index response, set only when that response has status "1"; setBanner, setVip0 and
     * the festival tile click all read it.
     */
    private FristModel model;
    private List<FristModel.IndexDataBean.NewVipListBean> mLists0;
    private List<FristModel.IndexDataBean.RecVipListBean> mLists1;
    /**
     * Posters of the current category, rebuilt by each successful clickNun response; the grid
     * click handler indexes into it by the grid position.
     */
    private List<GridModel> mModelList;
    private FirstGridAdapter mGridAdapter;
    private TextView addtext;
    private RelativeLayout rlt8;
    private LinearLayoutManager mManager,mManager2;
    private boolean iscreare = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //初始化布局及控件
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_frist,null,false);
        // initView must run before initListener, which sets listeners on gridview and on the two
        // RecyclerViews that initView assigns.
        initView();
        initListener();
        return mView;
    }
    /**
     * Only binds views and configures the strips; nothing here loads data, so the adapters stay
     * unset until the responses arrive.
     */
    private void initView(){
        lltarge = (LinearLayout) mView.findViewById(R.id.lltarge);
        mHead = (FrameLayout) mView.findViewById(R.id.base_frameLayout);

        // The carousel is a fragment declared in the layout, so it is found through the fragment
        // manager rather than through mView; setBanner calls it directly and needs this lookup to
        // have succeeded.
        cycleViewPager = ((CycleViewPager) getFragmentManager()
                .findFragmentById(R.id.fragment_cycle_viewpager_content));

        mListView0 = (RecyclerView)mView.findViewById(R.id.listview0);
        // Each strip scrolls sideways with its own layout manager, kept in a field so its scroll
        // listener can ask for the last visible item.
        mManager = new LinearLayoutManager(getContext());
        mManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mListView0.setLayoutManager(mManager);
        // Tells RecyclerView that adapter changes do not change the strip's own size, so it can
        // skip re-measuring itself on updates.
        mListView0.setHasFixedSize(true);

        listview1 = (RecyclerView) mView.findViewById(R.id.listview1);
        mManager2 = new LinearLayoutManager(getContext());
        mManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        listview1.setLayoutManager(mManager2);
        listview1.setHasFixedSize(true);

        more1 = (ImageView) mView.findViewById(R.id.more1);
        more0 = (ImageView) mView.findViewById(R.id.more0);
        addimage = (ImageView) mView.findViewById(R.id.addimage);
        addtext = (TextView) mView.findViewById(R.id.addtext);

        konwledge = (ImageView) mView.findViewById(R.id.konwledge);
        moring = (ImageView) mView.findViewById(R.id.moring);
        haibao = (ImageView) mView.findViewById(R.id.haibao);
        notice = (ImageView) mView.findViewById(R.id.notice);
        sale = (ImageView) mView.findViewById(R.id.sale);
        day = (ImageView) mView.findViewById(R.id.day);
        home = (ImageView) mView.findViewById(R.id.home);

        gridview = (GridView)mView.findViewById(R.id.gridview);

        rlt8 = (RelativeLayout)mView.findViewById(R.id.rlt8);

    }
    private void initListener() {
        // The first five tiles open fixed pages; rlt1, rltkonwledge and rlt3 to rlt7 switch the
        // grid category, and rlt8 is the festival tile.
        mView.findViewById(R.id.rltFree).setOnClickListener(this);
        mView.findViewById(R.id.rltAllHaibao).setOnClickListener(this);
        mView.findViewById(R.id.rltUpload).setOnClickListener(this);
        mView.findViewById(R.id.rltMy).setOnClickListener(this);
        mView.findViewById(R.id.rltkonwledge).setOnClickListener(this);

        mView.findViewById(R.id.rlt1).setOnClickListener(this);
        mView.findViewById(R.id.rlt3).setOnClickListener(this);
        mView.findViewById(R.id.rlt4).setOnClickListener(this);
        mView.findViewById(R.id.rlt5).setOnClickListener(this);
        mView.findViewById(R.id.rlt6).setOnClickListener(this);
        mView.findViewById(R.id.rlt7).setOnClickListener(this);
        mView.findViewById(R.id.rlt8).setOnClickListener(this);

        mView.findViewById(R.id.rltservice).setOnClickListener(this);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the list size is one past the last poster, so it is taken as
                // the trailing cell and opens the market page for the current gridPosition. For
                // example, with 6 posters and gridPosition 3, a tap at position 6 opens the
                // category-3 page; a gridPosition outside 0 to 6 would open nothing.
                if(position==mModelList.size()){
                    if(gridPosition==0){
                        jump(getActivity(), AdvertiseActivity.class, new String[]{"url", "tag"}, new Object[]{"http://dev.posterhub.example/wx/index#/temp/operate/market", "早晚安"
                                }, 1002);

                    }else if(gridPosition==1){
                        jump(getActivity(), AdvertiseActivity.class, new String[]{"url", "tag"}, new Object[]{"http://dev.posterhub.example/wx/index#/temp/knowledge/market", "潮流知识"
                        }, 1002);

                    }else if(gridPosition==2){
                        jump(getActivity(), AdvertiseActivity.class, new String[]{"url", "tag"}, new Object[]{"http://dev.posterhub.example/wx/index#/temp/work/poster", "作品海报"
                        }, 1002);

                    }else if(gridPosition==3){
                        jump(getActivity(), AdvertiseActivity.class, new String[]{"url", "tag"}, new Object[]{"http://dev.posterhub.example/wx/index#/temp/notice/market", "通知海报"
                        }, 1002);

                    }else if(gridPosition==4){
                        jump(getActivity(), AdvertiseActivity.class, new String[]{"url", "tag"}, new Object[]{"http://dev.posterhub.example/wx/index#/temp/holiday/market", "营销海报"
                        }, 1002);

                    }else if(gridPosition==5){
                        jump(getActivity(), AdvertiseActivity.class, new String[]{"url", "tag"}, new Object[]{"http://dev.posterhub.example/wx/index#/temp/life/market", "奋斗日常"
                        }, 1002);

                    }else if(gridPosition==6){
                        jump(getActivity(), AdvertiseActivity.class, new String[]{"url", "tag"}, new Object[]{"http://dev.posterhub.example/wx/index#/temp/page/market", "主页形象"
                        }, 1002);

                    }
                }else{
                    // Any other position opens that poster's scenes page, built from its _id and
                    // poster_type, with request code 1002 as in most jumps here.
                    jump(getActivity(), AdvertiseActivity.class, new String[]{"url", "tag"}, new Object[]{"wx/index#/poster/"+mModelList.get(position).get_id()+"/"+mModelList.get(position).getPoster_type()+"/scenes", "全部海报"}, 1002);

                }
            }
        });
        mListView0.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑到后面时隐藏“更多”图标
                if (mManager.findLastVisibleItemPosition()>2){
                    more0.setVisibility(View.GONE);
                }else{
                    more0.setVisibility(View.VISIBLE);
                }
            }

        });
        listview1.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑到后面时隐藏“更多”图标
                if (mManager2.findLastVisibleItemPosition()>2){
                    more1.setVisibility(View.GONE);
                }else{
                    more1.setVisibility(View.VISIBLE);
                }
            }

        });
    }
    /**
     * Runs from two places: onHiddenChanged when the fragment becomes visible, and
     * onActivityResult for request code 1000; onCreateView does not call it.
     */
    private void initData() {
        // The loading indicator is closed only by the index response below, after its try block,
        // so it closes whether parsing succeeds or throws; the other two requests never touch it.
        loadPic();
        requestMesseage("app/index/poster/info", TotalUtils.createNullMap(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A status other than "1" shows a failure toast and leaves model as it was.
                    // setBanner runs before setVip0, so an exception inside setBanner also skips
                    // the strips.
                    if(response.getString("status").equals("1")){
                        model = new Gson().fromJson(response.toString(),FristModel.class);
                        setBanner();//设置banner
                        setVip0();//设置热门以及最新的作品内容
                    }else{
                        showToast("请求失败");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                closePic();
            }
        });
        requestMesseage("wx/user/info", TotalUtils.createNullMap(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {

                    if(response.getString("status").equals("1")){
                        ZhuYeModel zhuYeModel = new Gson().fromJson(response.toString(), ZhuYeModel.class);
                        // Each value is turned into a string with +"" so later checks can compare
                        // against "0" and "1"; onClick reads pagekey, perfect and id from these
                        // entries.
                        Hawk.put("pagekey",zhuYeModel.getPerson().getHas_page_key()+"");
                        Hawk.put("perfect",zhuYeModel.getPerson().getMsg_perfect()+"");
                        Hawk.put("id",zhuYeModel.getPerson().get_id()+"");
                        // The completion dialog is built only when firstopens has never been
                        // stored and perfect is "0". firstopens is written right after either way,
                        // so the dialog is offered at most once while that key stays stored. Its
                        // jump uses request code 1000, which onActivityResult answers by
                        // dismissing mDialog and reloading.
                        if(Hawk.get("firstopens")==null&&Hawk.get("perfect").equals("0")){
                            mDialog = new CommonDialog(getActivity(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    jump(getActivity(), AdvertiseActivity.class, new String[]{"url", "tag"}, new Object[]{"wx/person#/person/info/all", "完善个人信息"}, 1000);
                                }
                            });
                        }
                        Hawk.put("firstopens","success");
                    }else{
                        showToast("请求失败");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // Every refresh resets the grid and its highlighted icon to category 0, whatever category
        // was selected before.
        clickNun("person/poster/list/morning_night",0);
    }
    //设置广告传bean
    private void setBanner() {
        // Both lists are replaced on each call, and the banner click listener reads the infos
        // field, so taps index the most recent banner set.
        lists = new ArrayList<>();
        infos = new ArrayList<>();
        for(int i=0;i<model.getIndex_data().getBanners().size();i++){
            ADInfo adInfo = new ADInfo();
            adInfo.setUrl(model.getIndex_data().getBanners().get(i).getImg());
            adInfo.setTargeturl(model.getIndex_data().getBanners().get(i).getLink());
            infos.add(adInfo);
        }
        // With no banner there is nothing to loop, and the carousel stays as it was.
        if (infos.isEmpty()) {
            return;
        }
        // The first view repeats the last banner and the final view repeats the first, so the
        // pager can loop. With 3 banners, lists holds 5 views in the order 2, 0, 1, 2, 0, while
        // infos stays at 3 entries.
        lists.add(ViewFactory.getImageView(getActivity(), infos.get(infos.size() - 1).getUrl()));
        // The real banners sit between the two wrap-around copies, in server order.
        for (int i = 0; i < infos.size(); i++) {
            lists.add(ViewFactory.getImageView(getActivity(), infos.get(i).getUrl()));
        }
        lists.add(ViewFactory.getImageView(getActivity(), infos.get(0).getUrl()));
        // setCycle(true) is what lets the click listener act, since onImageClick ignores taps
        // while isCycle() is false.
        cycleViewPager.setCycle(true);
        cycleViewPager.setData(lists, infos, mHeCycleViewListener);
        cycleViewPager.setWheel(true);
        cycleViewPager.setTime(5000);
        cycleViewPager.setIndicatorCenter();

    }
    private void setVip0() {
        // A non-null Android icon shows the festival tile with that image and name; otherwise the
        // tile is made INVISIBLE, which keeps its space in the layout.
        if(model.getIndex_data().getFestival_icon().getAndroid_icon()!=null){
            rlt8.setVisibility(View.VISIBLE);
            ImageUtils.loadPic(model.getIndex_data().getFestival_icon().getAndroid_icon(),addimage);
            addtext.setText(model.getIndex_data().getFestival_icon().getName());
        }else{
            rlt8.setVisibility(View.INVISIBLE);
        }
        // The strips take the lists straight from model, so the click handlers below index the
        // same lists their adapters display.
        mLists0 = model.getIndex_data().getNew_vip_list();

        mLists1 = model.getIndex_data().getRec_vip_list();

        // The two adapters come from different constructor overloads, context first for the new
        // list and list first for the recommended list, each given this as its callback.
        recylAdapter0 = new RecylAdapter(getContext(),mLists0,this);
        mListView0.setAdapter(recylAdapter0);
        recylAdapter1 = new RecylAdapter(mLists1,getContext(),this);
        listview1.setAdapter(recylAdapter1);
        recylAdapter0.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap at mLists0.size() is one past the last work and opens the full market. For
                // example, with 5 works, position 5 opens the market and positions 0 to 4 open a
                // poster. Only this branch passes null instead of a request code.
                if(position==mLists0.size()){
                    jump(getActivity(), AdvertiseActivity.class, new String[]{"url", "tag"}, new Object[]{"wx/index#/temp/vip/market", "全部海报"
                    }, null);

                }else{
                    jump(getActivity(), AdvertiseActivity.class, new String[]{"url", "tag"}, new Object[]{"wx/index#/poster/"+mLists0.get(position).get_id()+"/"+mLists0.get(position).getPoster_type()+"/scenes", "全部海报"
                    }, 1002);

                }
            }
        });
        recylAdapter1.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int positoin) {
                // Same trailing-cell rule as the first strip, but both branches here pass request
                // code 1002.
                if(positoin==mLists1.size()){
                    jump(getActivity(), AdvertiseActivity.class, new String[]{"url", "tag"}, new Object[]{"wx/index#/temp/vip/market?work_type=hot", "全部海报"
                    }, 1002);

                }else{
                    jump(getActivity(), AdvertiseActivity.class, new String[]{"url", "tag"}, new Object[]{"wx/index#/poster/"+mLists1.get(positoin).get_id()+"/"+mLists1.get(positoin).getPoster_type()+"/scenes", "全部海报"
                    }, 1002);

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Category tiles pass an index of 0 to 6 that must agree with changeColor and the grid's
        // trailing-cell branches: rlt1 is 0, rltkonwledge is 1, and rlt3 to rlt7 are 2 to 6.
        switch (v.getId()){
            case R.id.rlt1:
                clickNun("person/poster/list/morning_night",0);
                break;
            case R.id.rltkonwledge:
                clickNun("person/poster/mfxt/list",1);
                break;
            case R.id.rlt3:
                clickNun("person/poster/list/work_poster",2);

                break;
            case R.id.rlt4:
                clickNun("person/poster/list/notice",3);

                break;
            case R.id.rlt5:
                clickNun("person/poster/list/holiday",4);

                break;
            case R.id.rlt6:
                clickNun("person/poster/list/life",5);

                break;
            case R.id.rlt7:
                clickNun("person/poster/list/page",6);
                break;
            case R.id.rlt8:
                // Link and name come from model, which is set only after a successful index
                // response.
                jump(getActivity(), AdvertiseActivity.class, new String[]{"url", "tag"}, new Object[]{model.getIndex_data().getFestival_icon().getLink(), model.getIndex_data().getFestival_icon().getName()
                }, 1002);
                break;
            case R.id.rltMy:
                // "0".equals(...) puts the constant first, so a missing pagekey matches neither
                // branch and the tap does nothing; a pagekey of "1" then branches on the stored
                // perfect flag.
                if("0".equals(Hawk.get("pagekey"))){
                    mDialog1 = new CommonDialog(getContext(), "请先完善个人信息", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog1.dismiss1();
                            jump(getActivity(), AdvertiseActivity.class, new String[]{"url", "tag"}, new Object[]{"wx/person#/person/info/all", "完善个人信息"}, 1002);

                        }
                    });
                }else if("1".equals(Hawk.get("pagekey"))){
                    if(Hawk.get("perfect").equals("0")){
                        mDialog1 = new CommonDialog(getContext(), "请先完善个人信息", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog1.dismiss1();
                                jump(getActivity(), AdvertiseActivity.class, new String[]{"url", "tag"}, new Object[]{"wx/person#/person/info/all", "完善个人信息"}, 1002);
                            }
                        });
                    }else if(Hawk.get("perfect").equals("1")){
                        // The personal page is addressed by the id that the user request saved as
                        // a string.
                        jump(getActivity(), AdvertiseActivity.class, new String[]{"url", "tag"}, new Object[]{"page/person/"+Hawk.get("id").toString(), "我的主页"}, 1002);

                    }
                }
                break;
            case R.id.rltservice:
                // Both long-click listeners are handed to the dialog; each dismisses
                // serviceDialog, which is assigned here before any long press can reach them.
                serviceDialog = new CommonDialog(serviceClick,serviceClick2,getActivity());
                break;
            case R.id.rltFree:
                jump(getActivity(), AdvertiseActivity.class, new String[]{"url", "tag"}, new Object[]{"wx/index#/temp/free/market", "免费海报"
                }, 1002);
                break;
            case R.id.rltAllHaibao:
                jump(getActivity(), AdvertiseActivity.class, new String[]{"url", "tag"}, new Object[]{"wx/index#/temp/subject/all", "全部海报"
                }, 1002);
                break;
            case R.id.rltUpload:
                jump(getActivity(), AdvertiseActivity.class, new String[]{"url", "tag"}, new Object[]{"wx/person#/person/info/e5", "作品上传"
                }, 1002);
                break;

        }

    }
    //全局Banner广告监听
    public CycleViewPager.ImageCycleViewListener mHeCycleViewListener = new CycleViewPager.ImageCycleViewListener() {
        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
            // Taps act only while at least one banner exists, the pager is in loop mode, and the
            // tapped banner's target is non-empty.
            if (infos != null&&infos.size()!=0) {
                if (cycleViewPager.isCycle()) {
                    if(!info.getTargeturl().equals("")){
                        infos.get(position - 1).getTargeturl();
                        // The lookup uses position - 1, matching the one extra view setBanner
                        // places ahead of the real banners. With 3 banners, position 1 reads
                        // infos[0] and position 3 reads infos[2].
                        jump(getActivity(), AdvertiseActivity.class, new String[]{"url"}, new Object[]{infos.get(position - 1).getTargeturl()}, null);
                    }
                }
            }
        }
    };
    /**
     * Required by CallBackListener; left empty, so adapter callbacks have no effect on this
     * screen.
     */
    @Override
    public void callbackListener(int count) {}
    //切换分类图标并加载对应的海报列表
    private void clickNun(String url,final int position){

        // The icon and gridPosition change before the request is sent. Until a success response
        // arrives, the grid still shows the previous category's posters while its trailing cell
        // already opens the new category's page.
        changeColor(position);
        gridPosition = position;
        requestMesseage(url, TotalUtils.createNullMap(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A status other than "1" leaves the grid unchanged and shows no toast.
                    if(response.getString("status").equals("1")){
                        mModelList = new ArrayList<>();
                        JSONArray array = response.getJSONArray("poster_list");
                        for(int i=0;i<array.length();i++){
                            GridModel entity = new GridModel();
                            entity.setTitle(array.getJSONObject(i).getString("title"));
                            entity.setImage(array.getJSONObject(i).getString("img"));
                            // level, poster_type and _id are read with get()+"" so numeric or
                            // string JSON values both become strings, while title and img use
                            // getString. A missing key throws, the catch only logs it, and the
                            // grid adapter is replaced only once the loop completes.
                            entity.setLevel(array.getJSONObject(i).get("level")+"");
                            entity.setPoster_type(array.getJSONObject(i).get("poster_type")+"");
                            entity.set_id(array.getJSONObject(i).get("_id")+"");
                            mModelList.add(entity);
                        }

                        // A new adapter is built for every response rather than updating the
                        // existing one.
                        mGridAdapter = new FirstGridAdapter(getActivity(),mModelList);
                        gridview.setAdapter(mGridAdapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    private void changeColor(int position){
        // Exactly one icon gets its _selected drawable and the other six are reset; a position
        // outside 0 to 6 changes nothing.
        if(position==0){
            moring.setBackgroundResource(R.mipmap.home_icon2_zwa_selected);
            konwledge.setBackgroundResource(R.mipmap.home_icon2_cl);
            haibao.setBackgroundResource(R.mipmap.home_icon2_zp);
            notice.setBackgroundResource(R.mipmap.home_icon2_tz);
            sale.setBackgroundResource(R.mipmap.home_icon2_yx);
            day.setBackgroundResource(R.mipmap.home_icon2_fd);
            home.setBackgroundResource(R.mipmap.home_icon2_zy);
        }else if(position==1){
            moring.setBackgroundResource(R.mipmap.home_icon2_zwa);
            konwledge.setBackgroundResource(R.mipmap.home_icon2_cl_selected);
            haibao.setBackgroundResource(R.mipmap.home_icon2_zp);
            notice.setBackgroundResource(R.mipmap.home_icon2_tz);
            sale.setBackgroundResource(R.mipmap.home_icon2_yx);
            day.setBackgroundResource(R.mipmap.home_icon2_fd);
            home.setBackgroundResource(R.mipmap.home_icon2_zy);

        }else if(position==2){
            moring.setBackgroundResource(R.mipmap.home_icon2_zwa);
            konwledge.setBackgroundResource(R.mipmap.home_icon2_cl);
            haibao.setBackgroundResource(R.mipmap.home_icon2_zp_selected);
            notice.setBackgroundResource(R.mipmap.home_icon2_tz);
            sale.setBackgroundResource(R.mipmap.home_icon2_yx);
            day.setBackgroundResource(R.mipmap.home_icon2_fd);
            home.setBackgroundResource(R.mipmap.home_icon2_zy);
        }else if(position==3){
            moring.setBackgroundResource(R.mipmap.home_icon2_zwa);
            konwledge.setBackgroundResource(R.mipmap.home_icon2_cl);
            haibao.setBackgroundResource(R.mipmap.home_icon2_zp);
            notice.setBackgroundResource(R.mipmap.home_icon2_tz_selected);
            sale.setBackgroundResource(R.mipmap.home_icon2_yx);
            day.setBackgroundResource(R.mipmap.home_icon2_fd);
            home.setBackgroundResource(R.mipmap.home_icon2_zy);
        }else if(position==4){
            moring.setBackgroundResource(R.mipmap.home_icon2_zwa);
            konwledge.setBackgroundResource(R.mipmap.home_icon2_cl);
            haibao.setBackgroundResource(R.mipmap.home_icon2_zp);
            notice.setBackgroundResource(R.mipmap.home_icon2_tz);
            sale.setBackgroundResource(R.mipmap.home_icon2_yx_selected);
            day.setBackgroundResource(R.mipmap.home_icon2_fd);
            home.setBackgroundResource(R.mipmap.home_icon2_zy);
        }else if(position==5){
            moring.setBackgroundResource(R.mipmap.home_icon2_zwa);
            konwledge.setBackgroundResource(R.mipmap.home_icon2_cl);
            haibao.setBackgroundResource(R.mipmap.home_icon2_zp);
            notice.setBackgroundResource(R.mipmap.home_icon2_tz);
            sale.setBackgroundResource(R.mipmap.home_icon2_yx);
            day.setBackgroundResource(R.mipmap.home_icon2_fd_selected);
            home.setBackgroundResource(R.mipmap.home_icon2_zy);

        }else if(position==6){
            moring.setBackgroundResource(R.mipmap.home_icon2_zwa);
            konwledge.setBackgroundResource(R.mipmap.home_icon2_cl);
            haibao.setBackgroundResource(R.mipmap.home_icon2_zp);
            notice.setBackgroundResource(R.mipmap.home_icon2_tz);
            sale.setBackgroundResource(R.mipmap.home_icon2_yx);
            day.setBackgroundResource(R.mipmap.home_icon2_fd);
            home.setBackgroundResource(R.mipmap.home_icon2_zy_selected);

        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000, used by the first-open completion dialog, dismisses that dialog
        // and reloads; other codes only reach super.
        if (requestCode == 1000) {
            if (mDialog != null) {
                mDialog.dismiss1();
            }
            initData();
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //fragment重新显示时刷新数据
        if(!hidden){
            initData();
        }
    }
    //长按保存服务二维码
    private View.OnLongClickListener serviceClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Decodes the same drawable on every long press and hands it to TotalUtils.saveImage;
            // returning false reports the long press as not consumed.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.zhudi);
            TotalUtils.saveImage(getActivity(), bitmap);
            serviceDialog.dismiss1();

            return false;
        }
    };
    /**
     * Identical to serviceClick; the dialog takes two listeners, and both save the same image.
     */
    private View.OnLongClickListener serviceClick2 = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.zhudi);
            TotalUtils.saveImage(getActivity(), bitmap);
            serviceDialog.dismiss1();
            return false;
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The analytics agent's onResume and onPause are paired with the fragment's own, so each
        // visible period is reported as one session.
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }
}
