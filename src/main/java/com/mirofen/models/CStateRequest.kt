package com.mirofen.models

/**
 * Empty request the OTP fragment passes when it asks for the customer state again.
 */
class CStateRequest
