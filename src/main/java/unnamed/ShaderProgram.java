/*
 * Builds a GLES20 program from vertex and fragment source, links it, makes it current, then
 * records every active attribute and uniform by index and by name. Each shader goes through
 * compileAndAttach, which throws GlUtil.GlException with the info log on failure, and the
 * constructor throws the same way when linking fails. It needs a current GL context on the calling
 * thread, and enableVertexAttrib looks locations up again by name.
 */
package unnamed;

import android.opengl.GLES20;
import androidx.media3.common.util.GlUtil;

import java.util.HashMap;

public final class ShaderProgram {

    /**
     * Created during field initialization, before the constructor body runs, so the program exists
     * by the time the shaders are attached.
     */
    public final int programId = GLES20.glCreateProgram();
    public final Attribute[] attributeList;
    public final Uniform[] uniformList;
    public final HashMap attributesByName;
    public final HashMap uniformsByName;

    public static final class Attribute {
    }

    public static final class Uniform {
    }

    public ShaderProgram(String vertexSource, String fragmentSource) throws GlUtil.GlException {
        GlUtil.checkGlError();

        // Both shaders are attached before glLinkProgram, which links whatever is attached at that
        // moment.
        compileAndAttach(vertexSource, this.programId, 35633);
        int program = this.programId;
        compileAndAttach(fragmentSource, program, 35632);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(this.programId, 35714, status, 0);
        // Only a queried status of exactly 1 counts as linked; the log is fetched either way so
        // that it can go into the exception message.
        boolean linked = status[0] == 1;
        String log = GLES20.glGetProgramInfoLog(this.programId);
        GlUtil.checkGlException(linked, "Unable to link shader program: \n" + log);
        // Switches the current GL program as a side effect of construction, replacing whatever
        // program was in use.
        GLES20.glUseProgram(this.programId);

        this.attributesByName = new HashMap();
        int[] count = new int[1];
        GLES20.glGetProgramiv(this.programId, 35721, count, 0);
        // The queried active attribute count sizes the array, so slot i matches the index passed
        // to glGetActiveAttrib.
        Attribute[] attributes = new Attribute[count[0]];
        this.attributeList = attributes;
        for (int attrIndex = 0; attrIndex < attributes.length; ++attrIndex) {
            int nameLen;
            int handle = this.programId;
            int[] maxLen = new int[1];
            GLES20.glGetProgramiv(handle, 35722, maxLen, 0);
            int bufLen = maxLen[0];
            byte[] nameBytes = new byte[bufLen];
            GLES20.glGetActiveAttrib(this.programId, attrIndex, bufLen, new int[1], 0, new int[1], 0, new int[1], 0, nameBytes, 0);
            // the name is zero-terminated inside the buffer
            nameLen = 0;
            while (true) {
                // When no zero byte is found, the loop stops at bufLen and the whole buffer
                // becomes the name.
                if (nameLen >= bufLen) {
                    nameLen = bufLen;
                    break;
                }
                if (nameBytes[nameLen] == 0) {
                    break;
                }
                nameLen++;
            }
            String attrName = new String(nameBytes, 0, nameLen);
            GLES20.glGetAttribLocation(this.programId, attrName);
            Attribute attrObj = new Attribute();
            this.attributeList[attrIndex] = attrObj;
            this.attributesByName.put(attrName, attrObj);
        }

        this.uniformsByName = new HashMap();
        int[] uniformCount = new int[1];
        GLES20.glGetProgramiv(this.programId, 35718, uniformCount, 0);
        // Uniforms follow the same pattern as attributes, with their own count query and their own
        // maximum name length query.
        Uniform[] uniforms = new Uniform[uniformCount[0]];
        this.uniformList = uniforms;
        for (int uniIndex = 0; uniIndex < uniforms.length; ++uniIndex) {
            int nameLen;
            int handle = this.programId;
            int[] maxLen = new int[1];
            GLES20.glGetProgramiv(handle, 35719, maxLen, 0);
            int[] size = new int[1];
            int bufLen = maxLen[0];
            byte[] nameBytes = new byte[bufLen];
            GLES20.glGetActiveUniform(this.programId, uniIndex, bufLen, new int[1], 0, new int[1], 0, size, 0, nameBytes, 0);
            nameLen = 0;
            while (true) {
                if (nameLen >= bufLen) {
                    nameLen = bufLen;
                    break;
                }
                if (nameBytes[nameLen] == 0) {
                    break;
                }
                nameLen++;
            }
            String uniName = new String(nameBytes, 0, nameLen);
            GLES20.glGetUniformLocation(this.programId, uniName);
            Uniform uniObj = new Uniform();
            this.uniformList[uniIndex] = uniObj;
            this.uniformsByName.put(uniName, uniObj);
        }
        GlUtil.checkGlError();
    }

    public static void compileAndAttach(String source, int programId, int shaderType) throws GlUtil.GlException {
        int shader = GLES20.glCreateShader(shaderType);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);

        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, 35713, status, 0);
        boolean compiled = status[0] == 1;
        String log = GLES20.glGetShaderInfoLog(shader);
        // The exception message carries the compile log followed by the full source text.
        GlUtil.checkGlException(compiled, log + ", source: " + source);

        GLES20.glAttachShader(programId, shader);
        // Deleting right after attaching only flags the shader; GL frees it once it is no longer
        // attached, so the program keeps it.
        GLES20.glDeleteShader(shader);
        GlUtil.checkGlError();
    }

    public final int enableVertexAttrib(String name) throws GlUtil.GlException {
        // An unknown or inactive name yields -1, which glEnableVertexAttribArray rejects, so
        // checkGlError then throws.
        int location = GLES20.glGetAttribLocation(this.programId, name);
        GLES20.glEnableVertexAttribArray(location);
        GlUtil.checkGlError();
        return location;
    }
}
