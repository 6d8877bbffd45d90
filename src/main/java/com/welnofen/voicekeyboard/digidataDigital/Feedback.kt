package com.welnofen.voicekeyboard.digidataDigital

/** Address the settings page's Feedback row writes to (a placeholder; the real one was not given). */
fun feedbackEmail(): String = "feedback@example.com"
