/*
 * Declares the resource-locator contract that CLResourceLocator implements. Setters for the
 * context path, base folders, sub-folders, theme, global folder, versions, development flag and
 * two opaque objects pair with getters that return theme or global resource paths built from those
 * settings.
 */
package common.util;

/**
 * Interface for CLResourceLocator
 */
public interface IResourceLocator
{

    void setContextPath(String sContextPath);

    String getContextPath();

    void setStylesPath(String sStylesPath);

    String getStylesPath();

    void setImageSubPath(String sImageSubPath);

    void setStylesSubPath(String sStylesSubPath);

    void setScriptSubPath(String sScriptSubPath);

    void setGlobalResPath(String sGlobalResPath);

    String getGlobalStylesPath();

    void setImagePath(String sImagePath);

    String getImagePath();

    String getGlobalImagePath();

    void setScriptPath(String sScriptPath);

    String getScriptPath();

    String getGlobalScriptPath();

    void setTheme(String sTheme);

    String getTheme();

    void setScriptVersion(String sScriptVersion);

    String getScriptVersion();

    String getCssVersion();

    void setCssVersion(String sCssVersion);

    boolean isDevMode();

    /**
     * In CLResourceLocator this returns the same flag as isDevMode.
     */
    boolean getIsDevMode();

    void setDevMode(boolean isDevMode);

    Object getCssInstance();

    void setCssInstance(Object clCssInstance);

    Object getScriptInstance();

    void setScriptInstance(Object clScriptInstance);

}
