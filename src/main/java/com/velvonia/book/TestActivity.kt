/*
 * Shows a single screen whose only content is a TextView reading "hello world", built in code
 * without a layout resource.
 */
package com.velvonia.book

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

class TestActivity :AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = TextView(this);
        view.text = "hello world"
        setContentView(view)
    }
}
