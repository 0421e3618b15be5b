/*
 * Connects the fragment_home layout to its views and to eleven nullable data objects, and copies
 * text from those objects into twenty-two text views. Creating it through inflate or bind builds
 * the view array in the constructor, caches each view in a field and marks the whole layout dirty.
 * Each setter that feeds the screen stores its object, sets one bit in the shared mDirtyFlags word
 * and asks for a rebind. executeBindings later takes and clears that word, then refreshes only the
 * text views whose mask matches a set bit. Setters and executeBindings touch mDirtyFlags only
 * inside synchronized(this), so setters may run while a binding pass is under way.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.rensaNex.db.entity.AppMenuDictionary;
import com.rensaNex.network.entity.ArticleListPageResult;
import com.rensaNex.network.entity.GuessYouLikeResult;
import com.rensaNex.network.entity.TripListEntityResult;

/**
 * Public fields hold views that have an id in the layout. Private mboundView fields hold the root
 * (slot 0) and the text views in slots 1 to 22 that receive data. All are assigned once in the
 * constructor.
 */
public class HomeFragmentBinding extends ViewDataBinding {

    /**
     * The layout has no included layouts, so mapBindings gets null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slots 23 to 55
        // belong to these id'd views, after slots 0 to 22 for the root and the data-bound text
        // views. The constructor reads the same slot numbers, so a change here must be matched
        // there; for example, R.id.tab lands in slot 49 and the constructor casts bindings[49] to
        // the tab field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_search, 23);
        sViewsWithIds.put(R.id.tv_search, 24);
        sViewsWithIds.put(R.id.convenientBanner, 25);
        sViewsWithIds.put(R.id.app_menu_list, 26);
        sViewsWithIds.put(R.id.to_headline, 27);
        sViewsWithIds.put(R.id.view_fliper, 28);
        sViewsWithIds.put(R.id.to_headlineLL, 29);
        sViewsWithIds.put(R.id.rl_hot1, 30);
        sViewsWithIds.put(R.id.img_hot1, 31);
        sViewsWithIds.put(R.id.rl_hot2, 32);
        sViewsWithIds.put(R.id.img_hot2, 33);
        sViewsWithIds.put(R.id.rl_hot3, 34);
        sViewsWithIds.put(R.id.img_hot3, 35);
        sViewsWithIds.put(R.id.rl_hot4, 36);
        sViewsWithIds.put(R.id.img_hot4, 37);
        sViewsWithIds.put(R.id.hot_recom_list, 38);
        sViewsWithIds.put(R.id.trip_recom_list, 39);
        sViewsWithIds.put(R.id.tripClick, 40);
        sViewsWithIds.put(R.id.ll_trip1, 41);
        sViewsWithIds.put(R.id.iv_trip_img1, 42);
        sViewsWithIds.put(R.id.iv_trip_avater1, 43);
        sViewsWithIds.put(R.id.ll_comment1, 44);
        sViewsWithIds.put(R.id.ll_trip2, 45);
        sViewsWithIds.put(R.id.iv_trip_img2, 46);
        sViewsWithIds.put(R.id.iv_trip_avater2, 47);
        sViewsWithIds.put(R.id.ll_comment2, 48);
        sViewsWithIds.put(R.id.tab, 49);
        sViewsWithIds.put(R.id.guess_list, 50);
        sViewsWithIds.put(R.id.more_high_quality, 51);
        sViewsWithIds.put(R.id.high1_ll, 52);
        sViewsWithIds.put(R.id.iv_highstrategy1, 53);
        sViewsWithIds.put(R.id.high2_ll, 54);
        sViewsWithIds.put(R.id.iv_highstrategy2, 55);
    }
    // views
    @NonNull
    public final RecyclerView appMenuList;
    @NonNull
    public final ConvenientBanner convenientBanner;
    @NonNull
    public final RecyclerView guessList;
    @NonNull
    public final LinearLayout high1Ll;
    @NonNull
    public final LinearLayout high2Ll;
    @NonNull
    public final RecyclerView hotRecomList;
    @NonNull
    public final ImageView imgHot1;
    @NonNull
    public final ImageView imgHot2;
    @NonNull
    public final ImageView imgHot3;
    @NonNull
    public final ImageView imgHot4;
    @NonNull
    public final ImageView ivHighstrategy1;
    @NonNull
    public final ImageView ivHighstrategy2;
    @NonNull
    public final ImageView ivTripAvater1;
    @NonNull
    public final ImageView ivTripAvater2;
    @NonNull
    public final ImageView ivTripImg1;
    @NonNull
    public final ImageView ivTripImg2;
    @NonNull
    public final LinearLayout llComment1;
    @NonNull
    public final LinearLayout llComment2;
    @NonNull
    public final LinearLayout llTrip1;
    @NonNull
    public final LinearLayout llTrip2;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final TextView mboundView22;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final TextView moreHighQuality;
    @NonNull
    public final RelativeLayout rlHot1;
    @NonNull
    public final LinearLayout rlHot2;
    @NonNull
    public final LinearLayout rlHot3;
    @NonNull
    public final LinearLayout rlHot4;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final TextView toHeadline;
    @NonNull
    public final LinearLayout toHeadlineLL;
    @NonNull
    public final TextView tripClick;
    @NonNull
    public final LinearLayout tripRecomList;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final ViewFlipper viewFliper;
    // variables
    @Nullable
    private AppMenuDictionary mHot4;
    @Nullable
    private AppMenuDictionary mHot3;
    @Nullable
    private GuessYouLikeResult.DataBean mGuess2;
    @Nullable
    private ArticleListPageResult.DataBean mHigh2;
    @Nullable
    private GuessYouLikeResult.DataBean mGuess3;
    @Nullable
    private ArticleListPageResult.DataBean mHigh1;
    @Nullable
    private TripListEntityResult.DataBean mTrip2;
    @Nullable
    private GuessYouLikeResult.DataBean mGuess1;
    @Nullable
    private TripListEntityResult.DataBean mTrip1;
    @Nullable
    private AppMenuDictionary mHot2;
    @Nullable
    private AppMenuDictionary mHot1;

    /**
     * Reached through bind, which checks the root's tag first, so root must be the root view of
     * fragment_home.
     */
    public HomeFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes zero observed fields, which matches onFieldChange ignoring every field event.
        super(bindingComponent, root, 0);
        // Walks the view tree once into an array of 56 entries, so slot 55 is the highest. Each
        // cast below expects the layout to hold that view type in that slot; any other type throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds);
        this.appMenuList = (RecyclerView) bindings[26];
        this.convenientBanner = (ConvenientBanner) bindings[25];
        this.guessList = (RecyclerView) bindings[50];
        this.high1Ll = (LinearLayout) bindings[52];
        this.high2Ll = (LinearLayout) bindings[54];
        this.hotRecomList = (RecyclerView) bindings[38];
        this.imgHot1 = (ImageView) bindings[31];
        this.imgHot2 = (ImageView) bindings[33];
        this.imgHot3 = (ImageView) bindings[35];
        this.imgHot4 = (ImageView) bindings[37];
        this.ivHighstrategy1 = (ImageView) bindings[53];
        this.ivHighstrategy2 = (ImageView) bindings[55];
        this.ivTripAvater1 = (ImageView) bindings[43];
        this.ivTripAvater2 = (ImageView) bindings[47];
        this.ivTripImg1 = (ImageView) bindings[42];
        this.ivTripImg2 = (ImageView) bindings[46];
        this.llComment1 = (LinearLayout) bindings[44];
        this.llComment2 = (LinearLayout) bindings[48];
        this.llTrip1 = (LinearLayout) bindings[41];
        this.llTrip2 = (LinearLayout) bindings[45];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each data-bound view's tag is cleared once the view has been found, so of these only the
        // root keeps a layout tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.moreHighQuality = (TextView) bindings[51];
        this.rlHot1 = (RelativeLayout) bindings[30];
        this.rlHot2 = (LinearLayout) bindings[32];
        this.rlHot3 = (LinearLayout) bindings[34];
        this.rlHot4 = (LinearLayout) bindings[36];
        this.rlSearch = (RelativeLayout) bindings[23];
        this.tab = (TabLayout) bindings[49];
        this.toHeadline = (TextView) bindings[27];
        this.toHeadlineLL = (LinearLayout) bindings[29];
        this.tripClick = (TextView) bindings[40];
        this.tripRecomList = (LinearLayout) bindings[39];
        this.tvSearch = (TextView) bindings[24];
        this.viewFliper = (ViewFlipper) bindings[28];
        // Records this binding on the root view so the binding can be found from the view later.
        setRootTag(root);
        // Forces a first full pass. Flag 0x800 is part of every mask in executeBindings, so all
        // text views are filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x800 alone already selects every branch and
                // per-object bits would add nothing. It also replaces the all-ones starting value
                // of mDirtyFlags.
                mDirtyFlags = 0x800L;
        }
        // Asks the base class for a pass of executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x800 after invalidateAll, means a pass still has work to do.
            // The word goes back to zero only at the start of executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point keyed by BR id. Each known id forwards to its typed setter, which casts
     * the value, so an object of the wrong type throws ClassCastException. Unknown ids change
     * nothing and return false, so callers can tell a miss.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.hot4 == variableId) {
            setHot4((AppMenuDictionary) variable);
        }
        else if (BR.hot3 == variableId) {
            setHot3((AppMenuDictionary) variable);
        }
        else if (BR.guess2 == variableId) {
            setGuess2((GuessYouLikeResult.DataBean) variable);
        }
        else if (BR.high2 == variableId) {
            setHigh2((ArticleListPageResult.DataBean) variable);
        }
        else if (BR.guess3 == variableId) {
            setGuess3((GuessYouLikeResult.DataBean) variable);
        }
        else if (BR.high1 == variableId) {
            setHigh1((ArticleListPageResult.DataBean) variable);
        }
        else if (BR.trip2 == variableId) {
            setTrip2((TripListEntityResult.DataBean) variable);
        }
        else if (BR.guess1 == variableId) {
            setGuess1((GuessYouLikeResult.DataBean) variable);
        }
        else if (BR.trip1 == variableId) {
            setTrip1((TripListEntityResult.DataBean) variable);
        }
        else if (BR.hot2 == variableId) {
            setHot2((AppMenuDictionary) variable);
        }
        else if (BR.hot1 == variableId) {
            setHot1((AppMenuDictionary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Same pattern as the other hot, high and trip setters: store the object, set its own dirty
     * bit, notify listeners of the BR property, then request a rebind. Null is accepted, and the
     * next pass then hands null text to this object's views. Bit 0x1 drives mboundView7 (name) and
     * mboundView8 (sub_name).
     */
    public void setHot4(@Nullable AppMenuDictionary Hot4) {
        this.mHot4 = Hot4;
        // OR keeps bits set by earlier setters that have not been bound yet. Several setters in a
        // row therefore lead to passes that refresh all of them, rather than only the last one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hot4);
        super.requestRebind();
    }
    @Nullable
    public AppMenuDictionary getHot4() {
        return mHot4;
    }

    /**
     * Bit 0x2 drives mboundView5 (name) and mboundView6 (sub_name).
     */
    public void setHot3(@Nullable AppMenuDictionary Hot3) {
        this.mHot3 = Hot3;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hot3);
        super.requestRebind();
    }
    @Nullable
    public AppMenuDictionary getHot3() {
        return mHot3;
    }

    public void setGuess2(@Nullable GuessYouLikeResult.DataBean Guess2) {
        this.mGuess2 = Guess2;
    }
    @Nullable
    public GuessYouLikeResult.DataBean getGuess2() {
        return mGuess2;
    }

    /**
     * Bit 0x8 drives mboundView21 (title) and mboundView22 (short_content).
     */
    public void setHigh2(@Nullable ArticleListPageResult.DataBean High2) {
        this.mHigh2 = High2;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.high2);
        super.requestRebind();
    }
    @Nullable
    public ArticleListPageResult.DataBean getHigh2() {
        return mHigh2;
    }

    public void setGuess3(@Nullable GuessYouLikeResult.DataBean Guess3) {
        this.mGuess3 = Guess3;
    }
    @Nullable
    public GuessYouLikeResult.DataBean getGuess3() {
        return mGuess3;
    }

    /**
     * Bit 0x20 drives mboundView19 (title) and mboundView20 (short_content).
     */
    public void setHigh1(@Nullable ArticleListPageResult.DataBean High1) {
        this.mHigh1 = High1;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.high1);
        super.requestRebind();
    }
    @Nullable
    public ArticleListPageResult.DataBean getHigh1() {
        return mHigh1;
    }

    /**
     * Bit 0x40 drives mboundView14 to mboundView18: author, title, review, share and like counts.
     */
    public void setTrip2(@Nullable TripListEntityResult.DataBean Trip2) {
        this.mTrip2 = Trip2;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.trip2);
        super.requestRebind();
    }
    @Nullable
    public TripListEntityResult.DataBean getTrip2() {
        return mTrip2;
    }

    public void setGuess1(@Nullable GuessYouLikeResult.DataBean Guess1) {
        this.mGuess1 = Guess1;
    }
    @Nullable
    public GuessYouLikeResult.DataBean getGuess1() {
        return mGuess1;
    }

    /**
     * Bit 0x100 drives mboundView9 to mboundView13: author, title, review, share and like counts.
     */
    public void setTrip1(@Nullable TripListEntityResult.DataBean Trip1) {
        this.mTrip1 = Trip1;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.trip1);
        super.requestRebind();
    }
    @Nullable
    public TripListEntityResult.DataBean getTrip1() {
        return mTrip1;
    }

    /**
     * Bit 0x200 drives mboundView3 (name) and mboundView4 (sub_name).
     */
    public void setHot2(@Nullable AppMenuDictionary Hot2) {
        this.mHot2 = Hot2;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.hot2);
        super.requestRebind();
    }
    @Nullable
    public AppMenuDictionary getHot2() {
        return mHot2;
    }

    /**
     * Bit 0x400 drives mboundView1 (name) and mboundView2 (sub_name).
     */
    public void setHot1(@Nullable AppMenuDictionary Hot1) {
        this.mHot1 = Hot1;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.hot1);
        super.requestRebind();
    }
    @Nullable
    public AppMenuDictionary getHot1() {
        return mHot1;
    }

    /**
     * Runs a requested pass. It snapshots the flags, computes strings only for objects whose bit
     * or 0x800 is set, then writes them to text views in a second round. For example, after
     * setHot3 alone the snapshot is 0x2. Only the 0x802 mask matches, so mboundView5 and
     * mboundView6 are rewritten and every other view keeps its text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen in one locked step. A setter that runs during the rest
        // of this pass sets a fresh bit in mDirtyFlags, which a later pass picks up instead of it
        // being wiped out here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts as null, 0 or false, so a null data object leaves these values. Every
        // field is read into a local once, so the whole pass works on one set of objects even if a
        // setter swaps a field meanwhile.
        java.lang.String hot4Name = null;
        com.rensaNex.db.entity.AppMenuDictionary hot4 = mHot4;
        java.lang.String hot3Name = null;
        java.lang.String hot3SubName = null;
        com.rensaNex.db.entity.AppMenuDictionary hot3 = mHot3;
        java.lang.String hot4SubName = null;
        java.lang.String high2Title = null;
        java.lang.String high2ShortContent = null;
        java.lang.String high1Title = null;
        java.lang.String high1ShortContent = null;
        java.lang.String trip2Auther = null;
        com.rensaNex.network.entity.ArticleListPageResult.DataBean high2 = mHigh2;
        java.lang.String hot2Name = null;
        com.rensaNex.network.entity.ArticleListPageResult.DataBean high1 = mHigh1;
        java.lang.String hot1Name = null;
        java.lang.String trip2AutherDefault = null;
        com.rensaNex.network.entity.TripListEntityResult.DataBean trip2 = mTrip2;
        com.rensaNex.network.entity.TripListEntityResult.DataBean trip1 = mTrip1;
        java.lang.String hot2SubName = null;
        java.lang.String trip1Auther = null;
        java.lang.String trip1Title = null;
        com.rensaNex.db.entity.AppMenuDictionary hot2 = mHot2;
        com.rensaNex.db.entity.AppMenuDictionary hot1 = mHot1;
        java.lang.String hot1SubName = null;
        java.lang.String trip1AutherDefault = null;
        java.lang.String trip2ReviewCountJavaLangStr = null;
        int trip2ReviewCountInt = 0;
        boolean trip2AutherEmpty = false;
        java.lang.String trip2Title = null;
        int trip1ReviewCountInt = 0;
        java.lang.String trip1ShareCountJavaLangStr = null;
        boolean trip1AutherEmpty = false;
        java.lang.String trip1LikeCountJavaLangStr = null;
        java.lang.String trip2ShareCountJavaLangStr = null;
        int trip1ShareCountInt = 0;
        java.lang.String trip2LikeCountJavaLangStr = null;
        int trip2ShareCountInt = 0;
        int trip1LikeCountInt = 0;
        java.lang.String trip1ReviewCountJavaLangStr = null;
        int trip2LikeCountInt = 0;

        // Each object's read block and its write block below share one mask: that object's own bit
        // plus 0x800.
        if ((dirtyFlags & 0x801L) != 0) {



                // With hot4 null, the name and sub_name stay null.
                if (hot4 != null) {
                    // read hot4.name
                    hot4Name = hot4.getName();
                    // read hot4.sub_name
                    hot4SubName = hot4.getSub_name();
                }
        }
        // Reads for hot3, which with 0x2 or 0x800 set feed mboundView5 and mboundView6.
        if ((dirtyFlags & 0x802L) != 0) {



                if (hot3 != null) {
                    // read hot3.sub_name
                    hot3SubName = hot3.getSub_name();
                    // read hot3.name
                    hot3Name = hot3.getName();
                }
        }
        // Reads for high2; a null high2 leaves title and short_content null.
        if ((dirtyFlags & 0x808L) != 0) {



                if (high2 != null) {
                    // read high2.short_content
                    high2ShortContent = high2.getShort_content();
                    // read high2.title
                    high2Title = high2.getTitle();
                }
        }
        // Reads for high1, same rule as high2.
        if ((dirtyFlags & 0x820L) != 0) {



                if (high1 != null) {
                    // read high1.title
                    high1Title = high1.getTitle();
                    // read high1.short_content
                    high1ShortContent = high1.getShort_content();
                }
        }
        // Counts become text through String.valueOf, so a null trip2 shows "0" for the review,
        // share and like counts. For the author, "".equals is false for null. An empty author is
        // replaced by the defalt_username string, read through mboundView14's resources, while a
        // null or non-empty author is passed on unchanged.
        if ((dirtyFlags & 0x840L) != 0) {



                // Five fields are read only when trip2 exists; otherwise the counts stay 0 and the
                // strings null.
                if (trip2 != null) {
                    // read trip2.review_count
                    trip2ReviewCountInt = trip2.getReview_count();
                    // read trip2.auther
                    trip2Auther = trip2.getAuther();
                    // read trip2.share_count
                    trip2ShareCountInt = trip2.getShare_count();
                    // read trip2.like_count
                    trip2LikeCountInt = trip2.getLike_count();
                    // read trip2.title
                    trip2Title = trip2.getTitle();
                }


                // read String.valueOf(trip2.review_count)
                trip2ReviewCountJavaLangStr = java.lang.String.valueOf(trip2ReviewCountInt);
                // read "".equals(trip2Auther)
                trip2AutherEmpty = "".equals(trip2Auther);
                // read String.valueOf(trip2.share_count)
                trip2ShareCountJavaLangStr = java.lang.String.valueOf(trip2ShareCountInt);
                // read String.valueOf(trip2.like_count)
                trip2LikeCountJavaLangStr = java.lang.String.valueOf(trip2LikeCountInt);
            if((dirtyFlags & 0x840L) != 0) {
                if(trip2AutherEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read trip2Auther is empty ? @string/defalt_username : trip2Auther
                trip2AutherDefault = ((trip2AutherEmpty) ? (mboundView14.getResources().getString(R.string.defalt_username)) : (trip2Auther));
        }
        // Same steps for trip1. Here mboundView9 supplies the resources for the defalt_username
        // fallback, so an empty author shows that string in mboundView9.
        if ((dirtyFlags & 0x900L) != 0) {



                // Like count, author, review count, title and share count are read only when trip1
                // exists.
                if (trip1 != null) {
                    // read trip1.like_count
                    trip1LikeCountInt = trip1.getLike_count();
                    // read trip1.auther
                    trip1Auther = trip1.getAuther();
                    // read trip1.review_count
                    trip1ReviewCountInt = trip1.getReview_count();
                    // read trip1.title
                    trip1Title = trip1.getTitle();
                    // read trip1.share_count
                    trip1ShareCountInt = trip1.getShare_count();
                }


                // read String.valueOf(trip1.like_count)
                trip1LikeCountJavaLangStr = java.lang.String.valueOf(trip1LikeCountInt);
                // read "".equals(trip1Auther)
                trip1AutherEmpty = "".equals(trip1Auther);
                // read String.valueOf(trip1.review_count)
                trip1ReviewCountJavaLangStr = java.lang.String.valueOf(trip1ReviewCountInt);
                // read String.valueOf(trip1.share_count)
                trip1ShareCountJavaLangStr = java.lang.String.valueOf(trip1ShareCountInt);
            if((dirtyFlags & 0x900L) != 0) {
                if(trip1AutherEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read trip1Auther is empty ? @string/defalt_username : trip1Auther
                trip1AutherDefault = ((trip1AutherEmpty) ? (mboundView9.getResources().getString(R.string.defalt_username)) : (trip1Auther));
        }
        // Reads for hot2, feeding mboundView3 and mboundView4.
        if ((dirtyFlags & 0xa00L) != 0) {



                if (hot2 != null) {
                    // read hot2.sub_name
                    hot2SubName = hot2.getSub_name();
                    // read hot2.name
                    hot2Name = hot2.getName();
                }
        }
        // Reads for hot1, feeding mboundView1 and mboundView2.
        if ((dirtyFlags & 0xc00L) != 0) {



                if (hot1 != null) {
                    // read hot1.sub_name
                    hot1SubName = hot1.getSub_name();
                    // read hot1.name
                    hot1Name = hot1.getName();
                }
        }

        // Second round: views are written only after every value is computed. Each block uses the
        // same mask as its read block, so a view changes only when its object was set or the whole
        // layout was invalidated.
        if ((dirtyFlags & 0xc00L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, hot1Name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, hot1SubName);
        }
        // trip1 text goes to mboundView10 for the title, mboundView11 for review, mboundView12 for
        // share and mboundView13 for like counts, and mboundView9 for the author or its default.
        if ((dirtyFlags & 0x900L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, trip1Title);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, trip1ReviewCountJavaLangStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, trip1ShareCountJavaLangStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, trip1LikeCountJavaLangStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, trip1AutherDefault);
        }
        // trip2 text goes to mboundView14 for the author or its default, mboundView15 for the
        // title, then mboundView16, mboundView17 and mboundView18 for review, share and like
        // counts.
        if ((dirtyFlags & 0x840L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, trip2AutherDefault);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, trip2Title);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, trip2ReviewCountJavaLangStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, trip2ShareCountJavaLangStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, trip2LikeCountJavaLangStr);
        }
        // high1 title and short content.
        if ((dirtyFlags & 0x820L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, high1Title);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, high1ShortContent);
        }
        // high2 title and short content.
        if ((dirtyFlags & 0x808L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, high2Title);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, high2ShortContent);
        }
        // hot2 name and sub_name.
        if ((dirtyFlags & 0xa00L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, hot2Name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, hot2SubName);
        }
        // hot3 name and sub_name.
        if ((dirtyFlags & 0x802L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, hot3Name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, hot3SubName);
        }
        // hot4 name and sub_name.
        if ((dirtyFlags & 0x801L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, hot4Name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, hot4SubName);
        }
    }

    /**
     * Uses DataBindingUtil's default component and forwards to the four-argument inflate.
     */
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates fragment_home under root, attaching to it only when
        // attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, then goes through bind, so the root tag check
     * still applies.
     */
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }

    /**
     * Binds an already inflated view with the default component.
     */
    @NonNull
    public static HomeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of fragment_home carries this tag. Any other view, including a child of
        // that layout, is rejected with a RuntimeException that shows the tag actually found.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeFragmentBinding(bindingComponent, view);
    }

    /**
     * Returns false for every field id, so no field change ever marks this binding dirty. Updates
     * arrive only through the setters and invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hot4
        flag 1 (0x2L): hot3
        flag 2 (0x4L): guess2
        flag 3 (0x8L): high2
        flag 4 (0x10L): guess3
        flag 5 (0x20L): high1
        flag 6 (0x40L): trip2
        flag 7 (0x80L): guess1
        flag 8 (0x100L): trip1
        flag 9 (0x200L): hot2
        flag 10 (0x400L): hot1
        flag 11 (0x800L): null
        flag 12 (0x1000L): trip2.auther is empty ? ... : ... false
        flag 13 (0x2000L): trip2.auther is empty ? ... : ... true
        flag 14 (0x4000L): trip1.auther is empty ? ... : ... false
        flag 15 (0x8000L): trip1.auther is empty ? ... : ... true
    flag mapping end*/
}
