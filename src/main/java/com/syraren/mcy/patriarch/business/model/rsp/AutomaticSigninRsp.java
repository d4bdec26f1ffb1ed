/*
 * Carries the result of an automatic sign-in: a tip message, the buds added, whether the user has
 * a card, whether today's sign-in is done, and a list of CardInf entries. Each entry gives the
 * card's front and back picture paths and the buds that card earned.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 自动签到响应
 */
public class AutomaticSigninRsp implements Serializable
{
    /**
     * 提示信息
     */
    private String tip;

    /**
     * 获取的花苞数
     */
    private int addedBuds;
    /**
     * 是否有会员卡
     */
    private boolean hasCard;
    /**
     * 今日是否已经签到
     */
    private boolean isSignin;

    /**
     * 会员卡信息
     */
    private List<CardInf> cardInfList;

    /**
     * The accessors are named isSignin() and setSignin(), so JavaBean naming exposes the field
     * isSignin as a property called signin.
     */
    public boolean isSignin()
    {
        return isSignin;
    }

    public void setSignin(boolean signin)
    {
        isSignin = signin;
    }

    /**
     * isHasCard and getHasCard both return the same hasCard field, and setHasCard changes what
     * both report.
     */
    public boolean isHasCard()
    {
        return hasCard;
    }

    public int getAddedBuds()
    {
        return addedBuds;
    }

    public void setAddedBuds(int addedBuds)
    {
        this.addedBuds = addedBuds;
    }

    public boolean getHasCard()
    {
        return hasCard;
    }

    public void setHasCard(boolean hasCard)
    {
        this.hasCard = hasCard;
    }

    public String getTip()
    {
        return tip;
    }

    public void setTip(String tip)
    {
        this.tip = tip;
    }

    public List<CardInf> getCardInfList()
    {
        return cardInfList;
    }

    public void setCardInfList(List<CardInf> cardInfList)
    {
        this.cardInfList = cardInfList;
    }

    /**
     * Implements Serializable because the outer response holds a list of these; Java serialization
     * of the response fails if any list element is not serializable.
     */
    public static class CardInf implements Serializable
    {
        /**
         * 会员卡正面图片路径
         */
        private String cardPicUrlFr;
        /**
         * 会员卡背面图片路径
         */
        private String cardPicUrlBk;
        /**
         * 该卡获取的花苞数
         */
        private int springBuds;

        public String getCardPicUrlBk()
        {
            return cardPicUrlBk;
        }

        public void setCardPicUrlBk(String cardPicUrlBk)
        {
            this.cardPicUrlBk = cardPicUrlBk;
        }

        public String getCardPicUrlFr()
        {
            return cardPicUrlFr;
        }

        public void setCardPicUrlFr(String cardPicUrlFr)
        {
            this.cardPicUrlFr = cardPicUrlFr;
        }

        public int getSpringBuds()
        {
            return springBuds;
        }

        public void setSpringBuds(int springBuds)
        {
            this.springBuds = springBuds;
        }
    }
}
