/*
 * Maps viseme and caption wire objects to their model types, both through VisemeConverter.
 */
package com.rentavo.chat.protocol

import unnamed.Caption
import unnamed.CaptionDto
import unnamed.Viseme
import unnamed.VisemeConverter
import unnamed.VisemeDto

internal fun VisemeDto.toViseme(): Viseme = VisemeConverter.toViseme(this)

internal fun CaptionDto.toCaption(): Caption = VisemeConverter.toCaption(this)
