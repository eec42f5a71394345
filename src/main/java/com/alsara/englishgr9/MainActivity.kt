package com.alsara.englishgr9

import androidx.appcompat.app.AppCompatActivity

/**
 * Hosts the navigation graph of the chapter list and the chapter screen, which share this
 * activity's view model.
 */
class MainActivity : AppCompatActivity(R.layout.activity_main)
