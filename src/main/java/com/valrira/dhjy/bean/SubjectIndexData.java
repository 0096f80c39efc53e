/*
 * Pairs a display label and float value with one of three sources: an int moduleBgResId, a
 * video-learning ModulesBean or a question ModulesBean. Each constructor sets exactly one source
 * and leaves the others at 0 or null, so callers learn which source applies from which getter
 * returns a non-default value. moduleColor is set only through its setter.
 */
package com.valrira.dhjy.bean;

public class SubjectIndexData {
    /**
     * No constructor sets it, so it reads 0 until setModuleColor is called.
     */
    private int moduleColor;
    private int moduleBgResId;
    private String moduleStr;
    private float moduleValue;
    private VideoLearnInfoBean.ModulesBean videModulesBean;

    /**
     * Leaves both module beans null, so getVideModulesBean and getTestModuleBean return null for
     * objects built this way.
     */
    public SubjectIndexData(int moduleBgResId, String moduleStr, float moduleValue) {
        this.moduleBgResId = moduleBgResId;
        this.moduleStr = moduleStr;
        this.moduleValue = moduleValue;
    }

    public int getModuleBgResId() {
        return moduleBgResId;
    }

    public int getModuleColor() {
        return moduleColor;
    }

    public String getModuleStr() {
        return moduleStr;
    }

    public float getModuleValue() {
        return moduleValue;
    }


    public ModuleQuestionInfoBean.ModulesBean getTestModuleBean() {
        return testModuleBean;
    }

    public VideoLearnInfoBean.ModulesBean getVideModulesBean() {
        return videModulesBean;
    }

    public void setModuleBgResId(int moduleBgResId) {
        this.moduleBgResId = moduleBgResId;
    }

    public void setModuleColor(int moduleColor) {
        this.moduleColor = moduleColor;
    }

    public void setModuleStr(String moduleStr) {
        this.moduleStr = moduleStr;
    }

    public void setModuleValue(float moduleValue) {
        this.moduleValue = moduleValue;
    }

    public void setTestModuleBean(ModuleQuestionInfoBean.ModulesBean testModuleBean) {
        this.testModuleBean = testModuleBean;
    }

    public void setVideModulesBean(VideoLearnInfoBean.ModulesBean videModulesBean) {
        this.videModulesBean = videModulesBean;
    }

    /**
     * Declared after the methods that use it, which Java allows because field order does not
     * matter to method bodies.
     */
    private ModuleQuestionInfoBean.ModulesBean testModuleBean;

    /**
     * Leaves moduleBgResId at 0 and testModuleBean null. A bare null first argument does not
     * compile, because it matches both this constructor and the next; cast it to the wanted
     * ModulesBean type.
     */
    public SubjectIndexData(VideoLearnInfoBean.ModulesBean videModulesBean, String moduleStr, float moduleValue) {
        this.videModulesBean = videModulesBean;
        this.moduleStr = moduleStr;
        this.moduleValue = moduleValue;
    }

    /**
     * Leaves moduleBgResId at 0 and videModulesBean null.
     */
    public SubjectIndexData(ModuleQuestionInfoBean.ModulesBean testModuleBean, String moduleStr, float moduleValue) {
        this.testModuleBean = testModuleBean;
        this.moduleStr = moduleStr;
        this.moduleValue = moduleValue;
    }
}
