/*
 * Holds the repository without exposing any state or operations.
 */
package com.mirofen.viewmodel

import androidx.lifecycle.ViewModel
import app.network.ApiRepository

class VideoKycViewModel(private val repository: ApiRepository): ViewModel() {

}
