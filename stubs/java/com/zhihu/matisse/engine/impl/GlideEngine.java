/*
 * Stand-in for Matisse (com.zhihu.matisse), which no registry here serves.
 * Small working replacement: the chain keeps its settings and forResult starts the system picker
 * (ACTION_GET_CONTENT, image/*); obtainResult returns the picked Uri(s).
 */
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
