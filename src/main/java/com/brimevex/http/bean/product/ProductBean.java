/*
 * Holds the data of one work and exposes it through getters that turn string and int flags into
 * booleans, type constants and formatted counts. The reaction state is kept twice, as the text
 * statusCode and as the ints ifPraise and ifDisLike, and setStatusCode updates both.
 * ProductDetailBean.getProductBean attaches the author, counters and images through the protected
 * setters and initData. The list getters replace a null list with an empty one stored on the bean,
 * so later calls return that same list.
 */
package com.brimevex.http.bean.product;

import android.text.TextUtils;

import com.brimevex.http.bean.UserBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ProductBean {
    /**
     * TYPE_* are what getProductType maps productionType to: "2" gives TYPE_VIDEO, "3" gives
     * TYPE_VOICE, and anything else gives TYPE_IMAGE.
     */
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_VOICE = 2;
    /**
     * LIKE_STATE_* are the values getLikeState derives from statusCode.
     */
    public static final int LIKE_STATE_NONE = 0;
    public static final int LIKE_STATE_LIKE = 1;
    public static final int LIKE_STATE_DISLIKE = 2;

    private String productionId;        //作品主键
    private String productionTitle;    //作品标题
    private String productionDesc;    //作品内容
    private String createTime;        //创建时间
    private String thumbnailView;
    /**
     * Reaction code: "like" and "dislike" are the two values the class recognises, and
     * setStatusCode mirrors it into ifPraise and ifDisLike.
     */
    private String statusCode;
    private String createdTime;
    /**
     * Compared with "1" by isNeedPay(), so any other value, including null, means no payment is
     * needed.
     */
    private String isNeedPay;    //是否需要支付  0 否  1是
    /**
     * setHasPayed stores "1" or "0", and hasPayed() reads it back by comparing with "1".
     */
    private String hasPayed;    //是否付款
    private String productionType;            //作品類型 1 图片 2 视频
    private String productionImg;            //内容缩略图
    private String productionUrl;
    private String productionStatus;
    private String carefullyCode;
    /**
     * isTop treats any positive weight as pinned.
     */
    private int topIndex;        //置顶權重
    private int carefullyChosen;    //是否精華
    private int duration;        //时长
    private int ifFans;            //是否只允许粉丝付款
    /**
     * Only 1 leaves comments open; isCloseComment treats 0, the default, and every other value as
     * closed.
     */
    private int openComment;        //視頻是否可以评论
    private int viewCount;        //浏览量
    private int payMoney;        //普通支付金额
    private int payMoneyFans;    //粉丝支付金额
    private int ifPraise;        //点赞
    private int ifDisLike;
    private int likeCount;        //作品获赞量
    private int dislikeCount;
    private int commentCount;    //作品评论量
    private int favouCount;        //作品收藏量
    private int ifFavou;        //作品是否被收藏     0 未被收藏  1 已被收藏
    private int payTimes;
    private int payTotal;
    private int totalIncome;
    private int rewardCount;
    private int rewardCoin;
    private List<ProductTopicBean> talkList;
    private List<ProductImageBean> productionImgs;
    private UserBean user;
    /**
     * setHasSetPrivate writes 1 for private and 0 otherwise, and hasSetPrivate tests for 1.
     */
    private int ifPrivate;
    private List<ProductCommentBean> productionComments;

    private String formatCreateTime;
    /**
     * Cache of source URLs that getProductImgUrlList derives from productionImgs on its first
     * call.
     */
    private ArrayList<String> imageUrlList;
    /**
     * ProductDetailBean.getProductBean copies the detail response's request time in here.
     */
    private String reqTime;
    private boolean playUrlEncypt;
    //0 审核中 1 通过 2 不通过
    private int auditStatus;

    public void setReqTime(String resTime) {
        this.reqTime = resTime;
    }

    public String getReqTime() {
        return reqTime;
    }

    public boolean isPlayUrlEncypt() {
        return playUrlEncypt;
    }

    public void setPlayUrlEncypt(boolean playUrlEncypt) {
        this.playUrlEncypt = playUrlEncypt;
    }

    /**
     * This method can set only 1 or 2; 0, the state isWaitingAudit checks, is just the initial int
     * value.
     */
    public void setAuditStatus(boolean isPass) {
        this.auditStatus = isPass ? 1 : 2;
    }

    public void setIsEssence(boolean ifEssence) {
        this.carefullyChosen = ifEssence ? 1 : 0;
    }

    /**
     * These protected setters and initData are filled by ProductDetailBean.getProductBean in this
     * package.
     */
    protected void setUser(UserBean userBean) {
        this.user = userBean;
    }

    protected void setProductImgList(List<ProductImageBean> imgList) {
        this.productionImgs = imgList;
    }

    protected void initData(ProductDetailBean.DetailBean detailBean) {
        // A null detail leaves every counter at its current value rather than zeroing them.
        if (detailBean == null) return;
        likeCount = detailBean.likeCount;
        dislikeCount = detailBean.dislikeCount;
        commentCount = detailBean.commentCount;
        favouCount = detailBean.favouCount;
        rewardCount = detailBean.rewardCount;
        rewardCoin = detailBean.rewardCoin;
        payTimes = detailBean.payTimes;
        payTotal = detailBean.payTotal;
        totalIncome = detailBean.totalIncome;
    }

    public void setHasSetPrivate(boolean hasSetPrivate) {
        ifPrivate = hasSetPrivate ? 1 : 0;
    }

    public void setHasCollect(boolean hasCollect) {
        ifFavou = hasCollect ? 1 : 0;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setDislikeCount(int dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCollectCount(int collectCount) {
        this.favouCount = collectCount;
    }

    public void setHasPayed(boolean hasPayed) {
        this.hasPayed = hasPayed ? "1" : "0";
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
        // An empty or null code still stores the field but leaves ifPraise and ifDisLike
        // unchanged, while getLikeState then reports LIKE_STATE_NONE.
        if (TextUtils.isEmpty(statusCode)) return;
        // For "like", ifPraise becomes 1 and hasPraise returns true; any code other than "like" or
        // "dislike" clears both flags.
        switch (statusCode) {
            case "like":
                this.ifPraise = 1;
                this.ifDisLike = 0;
                break;
            case "dislike":
                this.ifPraise = 0;
                this.ifDisLike = 1;
                break;
            default:
                this.ifPraise = 0;
                this.ifDisLike = 0;
                break;
        }
    }

    public void setCommentList(List<ProductCommentBean> commentList) {
        this.productionComments = commentList;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    /**
     * A new bean reads true here, because auditStatus starts at 0 until a value is set.
     */
    public boolean isWaitingAudit() {
        return auditStatus == 0;
    }

    public boolean hasSetPrivate() {
        return ifPrivate == 1;
    }

    /**
     * Reads the int flag that setStatusCode keeps in line with statusCode; hasLike reads
     * statusCode directly.
     */
    public boolean hasPraise() {
        return ifPraise == 1;
    }

    public boolean hasCollect() {
        return ifFavou == 1;
    }

    public boolean isOnlyFans() {
        return ifFans == 1;
    }

    public boolean isTop() {
        return topIndex > 0;
    }

    public int getDuration() {
        return duration;
    }

    public int getLookCount() {
        return viewCount;
    }

    public int getPriceDefault() {
        return payMoney;
    }

    public int getPriceFans() {
        return payMoneyFans;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getDislikeCount() {
        return dislikeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    /**
     * Above 10000 the count is shown in thousands with one decimal, rounded half up: 15250 gives
     * "15.3K", and 10000 stays "10000".
     */
    public String getCommentCountStr() {
        String countStr = String.valueOf(commentCount);
        if (commentCount > 10000) {
            // valueOf(count, 3) moves the decimal point three places, so 15250 becomes 15.250
            // before rounding.
            BigDecimal bigDecimal = BigDecimal.valueOf(commentCount, 3);
            // Rounding to one decimal turns 10049 into 10.0, so the text can read "10.0K".
            bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
            countStr = bigDecimal.toString() + "K";
        }
        return countStr;
    }

    public int getCollectCount() {
        return favouCount;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public int getRewardTotalCoin() {
        return rewardCoin;
    }

    public int getBuyTime() {
        return payTimes;
    }

    public int getBuyTotalCoin() {
        return payTotal;
    }

    public int getTotalIncome() {
        return totalIncome;
    }

    public String getProductId() {
        return productionId;
    }

    public String getProductDesc() {
        return productionDesc;
    }

    public boolean isVideo() {
        return "2".equals(productionType);
    }

    public boolean isVoice() {
        return "3".equals(productionType);
    }

    public int getProductType() {
        // A null or empty type counts as an image.
        if (TextUtils.isEmpty(productionType)) return TYPE_IMAGE;
        switch (productionType) {
            case "2"://视频
                return TYPE_VIDEO;
            case "3"://语音
                return TYPE_VOICE;
            default:
                return TYPE_IMAGE;
        }
    }

    public String getProductUrl() {
        return productionUrl;
    }

    public void setProductionUrl(String productionUrl) {
        this.productionUrl = productionUrl;
    }

    public String getProductCover() {
        return productionImg;
    }

    public String getThumbnailView() {
        return thumbnailView;
    }

    public boolean isNeedPay() {
        return "1".equals(isNeedPay);
    }

    public boolean hasPayed() {
        return "1".equals(hasPayed);
    }

    public boolean hasLike() {
        return "like".equals(statusCode);
    }

    public boolean hasDislike() {
        return "dislike".equals(statusCode);
    }

    public int getLikeState() {
        // A null or empty code, like any unrecognised code, gives LIKE_STATE_NONE.
        if (TextUtils.isEmpty(statusCode)) return LIKE_STATE_NONE;
        switch (this.statusCode) {
            case "like":
                return LIKE_STATE_LIKE;
            case "dislike":
                return LIKE_STATE_DISLIKE;
            default:
                return LIKE_STATE_NONE;
        }
    }

    public String getCreateTime() {
        return createdTime;
    }

    public String getFormatCreateTime() {
        // Null is replaced with an empty string and stored, so callers never get null.
        if (formatCreateTime == null)
            formatCreateTime = "";
        return formatCreateTime;
    }

    public UserBean getUser() {
        return user;
    }

    public List<ProductCommentBean> getProductCommentList() {
        // The new list is stored on the bean, so items that callers add stay on it; the image and
        // topic getters follow the same pattern.
        if (productionComments == null)
            productionComments = new ArrayList<>();
        return productionComments;
    }

    public List<ProductImageBean> getProductImgList() {
        if (productionImgs == null)
            productionImgs = new ArrayList<>(0);
        return productionImgs;
    }

    public boolean isEssence() {
        return carefullyChosen == 1;
    }

    public boolean isCloseComment() {
        return openComment != 1;
    }

    public String getEssenceCode() {
        return carefullyCode;
    }

    public List<ProductTopicBean> getTopicList() {
        if (talkList == null) talkList = new ArrayList<>(0);
        return talkList;
    }

    public ArrayList<String> getProductImgUrlList() {
        // The list is built only on the first call, so later changes to productionImgs, including
        // setProductImgList, do not appear in the cached list.
        if (imageUrlList == null) {
            List<ProductImageBean> imgBeanList = productionImgs;
            // A null image list is replaced with an empty one on the bean, which yields an empty
            // URL list.
            if (imgBeanList == null) imgBeanList = productionImgs = new ArrayList<>(0);
            imageUrlList = new ArrayList<>(imgBeanList.size());
            for (ProductImageBean imageBean : imgBeanList) {
                // Takes each image's source URL, not its thumbnail, so an image with no source URL
                // adds null.
                imageUrlList.add(imageBean.getSourceUrl());
            }
        }
        return imageUrlList;
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface ProductType {
    }
}
