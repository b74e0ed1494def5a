// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.client.renderer.texture;

public class AbstractTexture {
    protected boolean blur;
    protected boolean mipmap;
    private boolean lastBlur;
    private boolean lastMipmap;

    public void setBlurMipmap(boolean blur, boolean mipmap) {
        this.lastBlur = this.blur;
        this.lastMipmap = this.mipmap;
        this.blur = blur;
        this.mipmap = mipmap;
    }

    public void restoreLastBlurMipmap() {
        setBlurMipmap(lastBlur, lastMipmap);
    }
}
