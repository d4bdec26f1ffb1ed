package com.syraren.mcy.patriarch.module.home.intf;

import java.util.Date;

/**
 * 推荐菜谱接口
 */
public interface IRecipesRecommend {
    /**
     * 获取推荐的时间
     * @return 时间
     */
    Date getRecommendTime();
}
