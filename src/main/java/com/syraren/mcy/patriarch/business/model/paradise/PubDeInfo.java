/*
 * Pairs one information item, held in the nested PubDeInfoBean, with whether the user has bought
 * it and its price in buds, kept as a string. Ordering depends on the purchase flag alone, so
 * sorting a list of these moves bought items ahead of unbought ones. The nested bean only carries
 * text fields such as cover path, id, title, content URL, description, voice flag and rights.
 */
package com.syraren.mcy.patriarch.business.model.paradise;

import java.io.Serializable;

/**
 * 实体-天堂资讯
 */
public class PubDeInfo implements Serializable, Comparable<PubDeInfo>
{
    /**
     * A fixed serialVersionUID keeps the serialized form's version the same across recompiles;
     * changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = -5283270620282184757L;

    /**
     * 是否购买
     */
    private boolean isBuy;
    /**
     * 购买需要的花苞数
     */
    private String buds;
    /**
     * 资讯信息
     */
    private PubDeInfoBean pubDeInfo;

    public PubDeInfoBean getPubDeInfo()
    {
        return pubDeInfo;
    }

    public void setPubDeInfo(PubDeInfoBean pubDeInfo)
    {
        this.pubDeInfo = pubDeInfo;
    }

    /**
     * The accessors are named getIsBuy and setIsBuy rather than isBuy(), so under JavaBean naming
     * the property they expose is isBuy.
     */
    public boolean getIsBuy()
    {
        return isBuy;
    }

    public void setIsBuy(boolean buy)
    {
        isBuy = buy;
    }

    public String getBuds()
    {
        return buds;
    }

    public void setBuds(String buds)
    {
        this.buds = buds;
    }

    /**
     * Compares on isBuy only and ignores every other field. It returns 0 when both have the same
     * isBuy, 1 when only the other is bought, and -1 when only this one is bought. In a mixed pair,
     * the bought item sorts first.
     */
    @Override
    public int compareTo(PubDeInfo o)
    {
        boolean otherIsBuy = o.getIsBuy();
        // The other item's flag is read first: when it is bought, the result is 0 if this one is
        // bought too and 1 otherwise, placing this unbought item after it.
        if(otherIsBuy)
        {
            if(getIsBuy() == o.getIsBuy())
            {
                return 0;
            }
            else
            {
                return 1;
            }
        }
        // Reached only when the other item is not bought. Example: this one bought and the other
        // not gives -1, and both unbought gives 0; a stable sort such as Collections.sort keeps
        // such equal items in their incoming order.
        return getIsBuy() ? -1 : 0;
    }

    /**
     * 资讯信息
     */
    public static class PubDeInfoBean
    {
        /**
         * 封面路径
         */
        private String icoPath;
        /**
         * 资讯id
         */
        private String infoId;
        /**
         * 资讯标题
         */
        private String infoTitle;
        /**
         * 资讯内容url
         */
        private String infoContent;
        /**
         * 资讯描述
         */
        private String infoDesc;
        /**
         * 是否是语音资讯
         */
        private String isVoice;
        /**
         * 权益
         */
        private String infoAuth;

        public String getIcoPath()
        {
            return icoPath;
        }

        public void setIcoPath(String icoPath)
        {
            this.icoPath = icoPath;
        }

        public String getInfoId()
        {
            return infoId;
        }

        public void setInfoId(String infoId)
        {
            this.infoId = infoId;
        }

        public String getInfoTitle()
        {
            return infoTitle;
        }

        public void setInfoTitle(String infoTitle)
        {
            this.infoTitle = infoTitle;
        }

        public String getInfoContent()
        {
            return infoContent;
        }

        public void setInfoContent(String infoContent)
        {
            this.infoContent = infoContent;
        }

        public String getInfoDesc()
        {
            return infoDesc;
        }

        public void setInfoDesc(String infoDesc)
        {
            this.infoDesc = infoDesc;
        }

        public String getIsVoice()
        {
            return isVoice;
        }

        public void setIsVoice(String isVoice)
        {
            this.isVoice = isVoice;
        }

        public String getInfoAuth()
        {
            return infoAuth;
        }

        public void setInfoAuth(String infoAuth)
        {
            this.infoAuth = infoAuth;
        }
    }
}
