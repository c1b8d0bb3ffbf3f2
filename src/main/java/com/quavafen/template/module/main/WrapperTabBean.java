package com.quavafen.template.module.main;

import com.quavafen.template.module.main.bean.MainTabBean;
import java.util.List;

/** The main tabs with the encoded plan config (a JSON list of key/value pairs). */
public class WrapperTabBean {
    public List<MainTabBean> list;
    public String planBusiness;

    public static class PlanBusinessBean {
        public String key;
        public String value;
    }
}
