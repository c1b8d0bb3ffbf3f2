/*
 * Holds the data one theme needs for rendering: its render object and theme list, a vertex array,
 * ready and visible flags, and two sets of three byte-array layers filled by index-specific
 * setters. A static helper loads a whole file into a byte array.
 */
package unnamed;

import com.xm.live.wallpaper.pixel4d.objects.RenderObject;
import com.xm.live.wallpaper.pixel4d.objects.ThemesListObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

public class WallpaperResources{
    public static class ThemeResourceBundle{

        public boolean ready;
        public boolean visible;
        public RenderObject renderObject;
        public ThemesListObject themesList;

        float[] vertexData;

        /**
         * Each set has exactly slots 0 to 2, null until a setter fills them; getters and
         * has-checks throw ArrayIndexOutOfBoundsException for any other index.
         */
        final byte[][] primaryLayers = new byte[3][];
        final byte[][] secondaryLayers = new byte[3][];

        public ThemeResourceBundle(WallpaperResources owner) {}

        public ThemeResourceBundle() {}

        /**
         * Only the object and list are set; the flags stay false, and the vertex data and every
         * layer stay null.
         */
        public static ThemeResourceBundle create(RenderObject object, ThemesListObject list){
            ThemeResourceBundle bundle = new ThemeResourceBundle();
            bundle.renderObject = object;
            bundle.themesList = list;
            return bundle;
        }
        public float[] getVertexData(){
            return vertexData;
        }

        public void setVertexData(float[] vertexData) {
            this.vertexData = vertexData;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public void setReady(boolean ready) {
            this.ready = ready;
        }

        /**
         * A zero-length array, such as readFileBytes returns for an empty file, counts as absent
         * here just like null.
         */
        public boolean hasPrimaryLayer(int index){
            return primaryLayers[index] != null && primaryLayers[index].length > 0;
        }
        public boolean hasSecondaryLayer(int index){
            return secondaryLayers[index] != null && secondaryLayers[index].length > 0;
        }

        public byte[] getPrimaryLayer(int index){
            return primaryLayers[index];
        }
        public byte[] getSecondaryLayer(int index){
            return secondaryLayers[index];
        }

        public void setPrimaryLayer0(byte[] array){
            primaryLayers[0] = array;
        }
        public void setPrimaryLayer1(byte[] array){
            primaryLayers[1] = array;
        }
        public void setPrimaryLayer2(byte[] array){
            primaryLayers[2] = array;
        }
        public void setSecondaryLayer0(byte[] array){
            secondaryLayers[0] = array;
        }
        public void setSecondaryLayer1(byte[] array){
            secondaryLayers[1] = array;
        }
        public void setSecondaryLayer2(byte[] array){
            secondaryLayers[2] = array;
        }

        /**
         * Returns null when the file does not exist or cannot be opened or read whole, and exceptions
         * are printed, never thrown. An empty file yields a zero-length array.
         */
        public static byte[] readFileBytes(String path){
            byte[] fileBytes = null;
            try {
                File file = new File(path);
                if(file.exists()){
                    FileInputStream fileInputStream = new FileInputStream(file);
                    try {
                        // Sized from the length at check time; if the file is shorter when read,
                        // readFully throws EOFException and the catch returns null.
                        fileBytes = new byte[(int)file.length()];
                        new DataInputStream(fileInputStream).readFully(fileBytes);
                    } finally {
                        // Closing in finally releases the stream even when allocation or reading
                        // fails.
                        fileInputStream.close();
                    }
                }
            } catch (Exception e) {
                // Discards an array that was allocated but only partly filled before the failure.
                fileBytes = null;
                e.printStackTrace();
            }
            return fileBytes;
        }
    }
}
