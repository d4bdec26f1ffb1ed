package com.syraren.mcy.patriarch.business.model.rsp;

import java.util.List;

/**
 * The school meals the child can take part in.
 */
public class GetSchoolDishListRsp {

    private List<Meal> mealList;

    public List<Meal> getMealList() {
        return mealList;
    }

    public void setMealList(List<Meal> mealList) {
        this.mealList = mealList;
    }

    /**
     * A school meal; sel marks it as taken.
     */
    public static class Meal {

        private String name;
        private boolean sel;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }
}
