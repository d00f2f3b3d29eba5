package com.kn.jni;
